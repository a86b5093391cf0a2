/*
 * Shows a read-only summary of a property ad that the launching screen passes in as an ordered
 * list of strings plus a list of image file paths, and lets the owner submit it to the server.
 * onCreate reads both intent extras, binds the views through init, and fills each label from a
 * fixed index of allData, while the image paths feed a ViewPager. The submit button opens a terms
 * dialog. Agreeing there, with a connection and the box ticked, starts UploadFileToServerImages,
 * which posts the same indices and every image as one multipart request and shows percent progress
 * in a blocking dialog. When the server answers with msg "Success", the screen mails a notice and
 * clears the task to the owner dashboard; any other outcome shows a retry toast.
 */
package com.ixnotor.rentapplication;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnotor.adapter.ImageAdapter;
import com.ixnotor.support.CommonClass;
import com.ixnotor.uploadimg.AndroidMultiPartEntity;
import com.rent.app.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * allData and imageList are filled once in onCreate and then read twice, for display and later for
 * the upload, so their index layout and file paths must not change in between. totalSize links the
 * background upload to its progress callback.
 */
public class OwnerDetailActivity extends AppCompatActivity {

    private static final String TAG = "OwnerDetailActivity";
    /**
     * Index layout shared by display and upload: 0 rent type, 1 ad type, 2 title, 3 description, 4
     * price, 5 area, 6 rooms, 7 furnished, 8 country, 9 state, 10 city, 11 area name, 12 seller
     * information, 13 name, 14 email, 15 mobile number, 16 currency. The empty list here is
     * replaced in onCreate by the intent extra.
     */
    ArrayList<String> allData = new ArrayList<>();
    /**
     * Local file paths. Each path becomes one multipart file part, and an empty list hides the
     * image pager.
     */
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * Despite the et/sp prefixes these are all plain TextViews that only display values; nothing
     * on this screen edits them.
     */
    private TextView spHouseType,spAdsType,etTitle,etDescription,etPrice,etAreaOfSquare,spNumRoom,spFurnished,etCountry;
    private TextView etState,etCity,etArea,spSellerInforamtion,etName,etEmail,etNumber;
    /**
     * Built anew on each showDialog call and closed through dismissDialog once the upload task
     * finishes.
     */
    private Dialog progressDialog;

    ScrollView mScrollView;
    ViewPager viewPager;
    Button btnSubmit;
    private LinearLayout llViwePager;
    /**
     * Holds the multipart body length in bytes. It is set just before the request runs, and the
     * progress listener divides the bytes sent by it to get a fraction.
     */
    float totalSize;
    /**
     * Percent label inside the progress dialog. It stays null until showDialog has run, which is
     * why onProgressUpdate checks it.
     */
    private TextView progressBar_tv;
    /**
     * Hidden in init, so the comment area of the shared layout never shows on this screen.
     */
    LinearLayout linearComment;
    private TextView tvCurrency;
    /**
     * Helper used for the connectivity check, toasts, stored user values (id and email) and the
     * notice mail after a successful upload.
     */
    CommonClass cc;
    /**
     * HTML text of the terms shown in the dialog. openTermsDialog turns its newline characters
     * into br tags before loading it into the WebView.
     */
    String tnc="<p>Refund Policy<br />\n" +
            "There will be no refund of money collected made to the company whatsoever once the payment is made after the classified ad is submitted whether it is approved or disapproved for the below mentioned reasons/issues. Please read the Terms and Conditions thoroughly before submitting the ad/classifieds.<br />\n" +
            "Listing Policy</p>\n" +
            "<p>For use of our Site and other services, you confirm and declare that you shall not list or post or provide information in relation to the sale or purchase or exchange of goods and services, content or information that are illegal under the laws of the Republic of India and/or are not permitted as per the prohibited items policy listed below.</p>\n" +
            "\n" +
            "<p>1. Prohibited Items Policy.</p>\n" +
            "<p>a. We specifically prohibit any listing or posting of classifieds or information in relation to the following items:</p>\n" +
            "\n" +
            "<p>Obscene Items includes items which contain an indecent representation of women within the meaning of the Indecent Representation of Women (Prohibition) Act, 1986; Any publication or film or item that describes or depicts a minor who is, or who appears to be, under 18 (whether the minor is engaged in sexual activity or not) and any computer games not suitable for minor that are unsuitable for a minor to see or play.</p>\n" +
            "<p>Alcoholic Beverages, Liquor, tobacco products, drugs, psychotropic substances, narcotics, intoxicants of any description, medicines, palliative/curative substances nor shall you provide link directly or indirectly to or include descriptions of items, goods or services that are prohibited under any applicable law for the time being in force including but not limited to the Drugs and Cosmetics Act, 1940, the Drugs And Magic Remedies (Objectionable Advertisements) Act, 1954 Narcotic Drug and Prohibited Substances Act and the Indian Penal Code, 1860.</p>\n" +
            "<p>Prostitution or any other service in the nature there of that purports to violate the provisions of Immoral Act or Indecent representation of women which violates the contemporary standards of morality and decency in Indian society.</p>\n" +
            "<p>Mature Audiences Policy includes films which do not have a certificate for public exhibition issued by the Central Board of Film Certification and or described and depict or otherwise deal with matters which are revolting or repulsive and or tend to deprave a persons mind in such a way that they tend to offend against the standards of morality, decency and propriety generally accepted by reasonable adults. Lottery Tickets, Sweepstakes Entries and Slot Machines.</p>\n" +
            "<p>Living, dead person and/or the whole or any part of any human which has been kept or preserved by any means whether artificial or natural including any blood, bodily fluids and/ or body parts. Religious items, including books, artifacts, etc. or any information, description of any such item that is likely to affect the religious sentiments of any person or group. &quot;Wildlife&quot;, &quot;Antiquities&quot; and &quot;Art Treasures&quot; in violation of the provisions of the Antiquities and Art Treasures Act, 1972 (&quot;the Act&quot;).</p>\n" +
            "<p>Offensive Material intended for use in a sexual setting (including &quot;bondage&quot; and &quot;fetish&quot; items,) displaying sexual activity or portraying human genitalia in a &quot;life-like&quot; or realistic fashion. Information or items that are defamatory, libelous, threatening or abusive in nature. Information that is fraudulent, misrepresenting as to the nature and use of the goods or the services.</p>\n" +
            "<p>Identity Documents, Personal Financial Records &amp; Personal Information (in any form, including mailing lists).</p>\n" +
            "<p>Electronically transmitting through any medium computer viruses of any type or any computer program that facilitates hacking of a computer system which the intent to damage a computer or computer network or intercept any personal data. Items, goods and services that infringe or attempt to pass off any third parties intellectual property or rights of publicity or moral rights and or purports' to breach any persons right to privacy. Counterfeit, Pirated and stolen goods or unauthorized illegal services (services for which you are not licensed or permitted to do or do not have the authority to under take).</p>\n" +
            "<p>Hazardous chemicals and pesticides and/ or items in violation of Hazardous Chemicals Act, 1985. Your information shall not include any hate content, that is derogatory or slanderous in nature that may directed to any individual or group or advocate violence against any users individuals and or animals.</p>\n" +
            "<p>Fireworks, Destructive Devices and Explosives including any material that enables the making of fireworks, explosive triggers and explosive devices. Military or Police Badges, Uniforms, coats-of-arms and or any Government emblems, insignia, and/ or items in violation of Emblems and names (Prevention of improper use) Act, 1950 and/ or Flag Codes of India Act, 2002. Items in violation of the Food Adulteration Act, 1954.</p>\n" +
            "<p>Weapons and related items (such as firearms, firearm parts and magazines, ammunition, tear gas, stun guns, switchblade knives or any other item which is prohibited under the Indian Arms Act, 1959. &quot;Pyramid schemes&quot; and &quot;Multilevel Marketing&quot; and/ or similar scams which are solely listed for the purpose of defrauding users.</p>\n" +
            "<p>Spam, abusive, duplicate, listing, fraud schemes (e.g. &quot;Get rich quick&quot; &quot;work at homes&quot; scams which are solely listed for the purpose of duping users).</p>\n" +
            "<p>Inappropriate, Wrong Category (e.g dining table listed as office furniture).</p>\n" +
            "<p>Incorrect City / Location of Listing (listing allowed only in the city you are based in, of listing).</p>\n" +
            "\n" +
            "<p><b>International Listings.</b></p>\n" +
            "<p>b. Without prejudice to the generality of the above, RentsApp does not permit posting or listing of classifieds in relation to the following:</p>\n" +
            "<p>1. Living, dead creatures and/or the whole or any part of any animal which has been kept or preserved by any means whether artificial or natural including rugs, skins, specimens of animals, antlers, horns, hair, feathers, nails, teeth, musk, eggs, nests, other animal products of any description the sale and purchase of which is prevented or restricted in any manner by applicable laws (including those prohibited under The Wildlife Protection Act, 1972 and/ or The Environment Protection Act, 1986)</p>\n" +
            "<p>2. &quot;Securities&quot; within the meaning of the Securities Contract Regulation Act, 1956, including shares, bonds, debentures, etc. and/or any other financial instruments/assets of any description.</p>\n" +
            "<p>c. Your listing, information, Advertisement;</p>\n" +
            "<p>1. Shall not be defamatory, trade libelous, unlawfully threatening or unlawfully harassing. Further shall not be fraudulent, misrepresenting, misleading or pertain to the sale of any illegal, counterfeit, stolen goods and or services which do not belong to you or you do not have the authority for. Further still shall not infringe any intellectual property, trade secret, or other proprietary rights or rights of publicity or privacy of any third party.</p>\n" +
            "<p>2. Shall not be allowed to libel anyone or include hate, derogatory, slanderous speech directed at individuals or groups. You should not advocate violence against other users or individuals or groups.</p>\n" +
            "<p>3. Shall not contain any viruses, Trojan horses, worms, time bombs, cancel bots, easter eggs or other computer programming routines that may damage, detrimentally interfere with, surreptitiously intercept or expropriate any system, data or personal information.</p>\n" +
            "<p>2. In addition to the above and for the purposes of clarity all Users shall be expected to adhere to and comply with the following Policies while listing of items:</p>\n" +
            "<p>1. Restricted Item Policy: In addition to the above prohibited items policy users shall also adhere to and comply with the restricted items policy while listing, posting or providing information in relation to any goods or services.</p>\n" +
            "<p>2. The listing for sales of the following items is not permitted:</p>\n" +
            "<p>a. Cats and Dogs unless exotic.</p>\n" +
            "<p>b. Aquarium or pond fish, snails or similar creatures.</p>\n" +
            "<p>c. Live insects, crickets and worms used as bait or feeder food for pets.</p>\n" +
            "<p>3. Duplicate Ad listings are not allowed. Any ad posted more than once with the same content or Title in the same city and category would be considered as a Duplicate Ad. We advise you to post multiple ads only if you have different items or services for sale. All duplicate ads would be deleted and posters penalized if the problem persists.</p>\n" +
            "<p>4. Mature Audience/Sexually oriented material: Classifieds relating to items that includes items intended for use in sexual activity would not be permitted. (An example of such classifieds relating to an item not normally permitted would be a classified for the sale of a vibrator). Please also be aware that titles with graphic adult language are inappropriate, regardless of the item contained in the listing itself.</p>\n" +
            "\n" +
            "<p>Consequences of Breach of Listing Policy</p>\n" +
            "\n" +
            "<p>Users who violate the prohibited items policy and or the restricted items policy may be subject to the following actions<br />\n" +
            "1. Suspension or termination of membership.<br />\n" +
            "2. Permanent blocking of access to the user.<br />\n" +
            "3. Reporting to Law Enforcement or Appropriate Authorities.</p>\n" +
            "\n" +
            "<p><b>Terms of Use</b></p>\n" +
            "<p>1. Using RentsApp.</p>\n" +
            "<p>You agree and understand that RentsApp is an internet enabled electronic platform that facilitates communication for the purposes of advertising and distributing information pertaining to goods and/ or services. You further agree and understand that we do not endorse, market or promote any of the listings, postings or information, nor do we at any point in time come into possession of or engage in the distribution of any of the goods and/ or services, you have posted, listed or provided information about on our App. While interacting with other users on our App, with respect to any listing, posting or information we strongly encourage you to exercise reasonable diligence as you would in traditional off line channels and practice judgment and common sense before committing to or complete intended sale, purchase of any goods or services or exchange of information.</p>\n" +
            "<p>While making use of RentsApp classifieds and other services such as the discussion forums, comments and feedback and other services interalia, you will post in the appropriate category or area and you agree that your use of the App shall be strictly governed by this AUP including the policy for listing of your Classified which shall not violate the prohibited and restricted items policy (herein after referred to as the Listing Policy.) (Listing Policy) The listing policy shall be read as part of this AUP and is incorporated in this AUP by way of reference:</p>\n" +
            "<p>a. &quot; Your Information&quot; is defined as any information you provide to us or other users of the App during the registration, posting, listing or replying process of classifieds, in the feedback area (if any), through the discussion forums or in the course of using any other feature of the Services. You agree that you are the lawful owner having all rights, title and interest in your information, and further agree that you are solely responsible and accountable for Your Information and that we act as a mere platform for your online distribution and publication of Your Information.</p>\n" +
            "<p>b. You agree that your listing, posting and / or Information :<br />\n" +
            "&bull; shall &ldquo;not be fraudulent, misrepresent, mislead or pertain to the sale of any illegal, counterfeit, stolen goods and / or services<br />\n" +
            "&bull; shall not pertain to good , services of which you are not the lawful owner or you do not have the authority or consent to 'list' which do not belong to you or you do not have the authority for &bull; shall not infringe any intellectual property, trade secret, or other proprietary right or rights of publicity or privacy of any third party;<br />\n" +
            "&bull; shall not consist of material that is an expression of bigotry, racism or hatred based on age, gender, race, religion, caste, class, lifestyle preference, and nationality and / or is in the nature of being derogatory, slanderous to any third party;<br />\n" +
            "&bull; shall not be obscene, contain pornography or contain &ldquo;indecent representation of women&rdquo; within the meaning of the Indecent Representation of Women (Prohibition) Act, 1986.<br />\n" +
            "&bull; shall not distribute or contain spam, multiple / chain letters, or pyramid schemes in any of its forms;<br />\n" +
            "&bull; shall not distribute viruses or any other technologies that may harm RentsApp or the interests or property of RentsApp users or impose an unreasonable load on the infrastructure or interfere with the proper working of RentsApp;<br />\n" +
            "&bull; shall not, directly or indirectly, offer, attempt to offer, trade or attempt to trade in any goods and services, the dealing of which is prohibited or restricted in any manner under the provisions of any applicable law, rule, regulation or guideline for the time being in force.<br />\n" +
            "&bull; shall not be placed in a wrong category or in an incorrect area of the App;<br />\n" +
            "&bull; shall not be placed in any other RentsApp App except on the App that relates to the city in which you are located;<br />\n" +
            "&bull; shall not list or post or pertain to information that is either prohibited or restricted under the laws of the Republic of India and such listing, posting or information shall not violate RentsApp's Listing Policy</p>\n" +
            "<p>c. You agree that your listing, posting and / or Information : if you use the App by registering on the App, you are responsible for maintaining the confidentiality of your User ID, password, email address and for restricting access to your computer, computer system, computer network and your RentsApp account, and you are responsible for all activities that occur under your User ID and password. If you access the App using any electronic device other than by registration on the App, the AUP remains applicable to you in the same manner as if you are a registered user on the App.</p>\n" +
            "<p>2. Eligibility</p>\n" +
            "<p>Use of RentsApp,, either by registration or by any other means, is available only to persons, who are Citizens of the Republic of India, who are 18 yrs of age and above and persons who can enter into a legally binding contract, and or are not barred by any law for the time being in force. If you access RentsApp, either by registration on the App or by any other means, not as an individual but on behalf of a legal entity, you represent that you are fully authorized to do so and the listing, posting or information placed on the App on behalf of the legal entity is your responsibility and you agree to be accountable for the same to other users of the App.</p>\n" +
            "<p>3. Abuse of RentsApp</p>\n" +
            "<p>You agree to inform us if you come across any listing or posting that is offensive or violates our listing policy or infringes any intellectual property rights by clicking on feedback option to enable us to keep the App working efficiently and in a safe manner. We reserve the right to take down any posting, listing or information and or limit or terminate our services and further take all reasonable technical and legal steps to prevent the misuse of the App in keeping with the letter and spirit of this AUP and the listing policy. In the event you encounter any problems with the use of our App or services you are requested to report the problem by clicking on feedback option.</p>\n" +
            "<p>4. Violations by User</p>\n" +
            "<p>You agree that in the event your listing, posting or your information violates any provision of this AUP or the listing policy, we shall have the right to terminate and or suspend your membership of the App and refuse to provide you or any person acting on your behalf, access to the App.</p>\n" +
            "<p>5. Content</p>\n" +
            "<p>The App contains content which includes Your Information, RentsApp's information and information from other users. You agree not to copy, modify, or distribute such content (other than Your Information), RentsApp's copyrights or trademarks. When you give us any content as part of Your Information, you are granting us a non-exclusive, worldwide, perpetual, irrevocable, royalty-free, sub-licensable right and license to use, reproduce, , publish, translate, distribute, perform and display such content (in whole or part) worldwide through the App as well as on any of our affiliates or partners webApps, publications and mobile platform. We need these rights with respect to the content in Your Information in order to host and display your content. If you believe that there is a violation, please notify us by emailing to us with complete explanation of the same.</p>\n" +
            "<p>We reserve the right to remove any such content where we have grounds for suspecting the violation of these terms and our Listing Policy or of any party's rights.</p>\n" +
            "<p>6. Liability</p>\n" +
            "<p>You agree not to hold RentsApp or any of its officers, employees, agents responsible or accountable for any of your listing, postings or information and nor shall we, our officers, employees or agents be liable for any misuse, illegal activity or third party content as most postings, listings or information are generated by various users directly and we do not have any role in the creation, publication or distribution of the posting, listing or information, nor are we in a position to have editorial control over the substance or content contained in the listings, postings, or information, save and except to the extent provided in sec 3 above.</p>\n" +
            "<p>You understand and agree that we do not guarantee the accuracy or legitimacy of any listing, posting, information by other users. You further agree that we are not liable for any loss of money, goodwill, or reputation, or any special, indirect, or consequential damages arising out of your use of the App or as a result of any sale, purchase of goods and services with other users of the App. We also cannot guarantee continuous or secure access to our Services. Accordingly, to the extent legally permitted we exclude all implied warranties, of merchantability, fitness or quality of the App and our services.</p>\n" +
            "<p>7. Personal Information</p>\n" +
            "<p>8. General</p>\n" +
            "<p>We may update this AUP or the listing policy at any time and may notify you of such updates via a post on the boards and /or through email communications. The modified AUP and /or Listing Policy shall come into effect either at the time you place your next posting, listing or information on the App or after a period of 30 days from the date of the update, whichever is sooner. If we or our corporate affiliates are involved in a merger or acquisition, we may share personal information with another company, but this AUP shall continue to apply.</p>\n" +
            "<p>9. Third Party Content and Services</p>\n" +
            "<p>RentsApp may provide, on its App, links to Apps operated by other entities. If the user decides to view this App, they shall do so at their own risk, subject to that App&rsquo;s terms and conditions of use and privacy policy that may be different from those of this App. It is the user&rsquo;s responsibility to take all protective measures to guard against viruses or other destructive elements they may encounter on these Apps. RentsApp makes no warranty or representation regarding, and do not endorse any linked webApp or the information appearing thereon or any of the products or services described thereon.</p>\n" +
            "<p>Further, user&rsquo;s interactions with organizations and/or individuals found on or through the service, including payment and delivery of goods and services, and any other terms, conditions, warranties or representations associated with such dealings, are solely between the user and such organization and/or individual. The user should make whatever investigation they feel necessary or appropriate before proceeding with any offline or online transaction with any of these third parties.</p>\n" +
            "<p>10. Indemnity</p>\n" +
            "<p>The User should agree to indemnify and hold RentsApp, its officers, subsidiaries, affiliates, successors, assigns, directors, officers, agents, service providers, suppliers and employees, harmless from any claim or demand, including reasonable attorney fees and court costs, made by any third party due to or arising out of content submitted by the user, users use of the service, violation of the TOU, breach by the user of any of the representations and warranties herein, or user&rsquo;s violation of any rights of another.</p>\n" +
            "<p>11. Governing Law &amp; Jurisdiction</p>\n" +
            "<p>This AUP and the Listing Policy shall be governed and construed in accordance with the laws of the Republic of India and the courts at Bangalore shall have exclusive jurisdiction on all matters and disputes arising out of and relating to the App.</p>\n";

    /**
     * Fills the review screen from the intent before any upload can happen. The launching intent
     * must carry both the "list" extra, with at least 17 entries, and the "imageList" extra; a
     * missing extra comes back null and the calls below it fail.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is set up before the layout, giving an up arrow that
        // onOptionsItemSelected routes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Property detail");
        getSupportActionBar().setHomeButtonEnabled(true);
        setContentView(R.layout.owener_detail_activity);
        // Created before init so the submit flow and the upload task can use it.
        cc=new CommonClass(this);
        allData=getIntent().getStringArrayListExtra("list");
        imageList=getIntent().getStringArrayListExtra("imageList");
        // init must run here, after setContentView, because every setText below needs the views it
        // binds.
        init();
        // With no images the pager container is removed from layout. The adapter below is still
        // attached, just with an empty list.
        if (imageList.isEmpty()){
            llViwePager.setVisibility(View.GONE);
        }
        // The mode string "owner" is passed through to the adapter as it stands.
        ImageAdapter adapter=new ImageAdapter(OwnerDetailActivity.this,imageList,"owner");
        viewPager.setAdapter(adapter);
        // Indices 0 to 15 are set in the same order that uploadFile sends them, so a change to the
        // list layout has to be made in both places.
        spHouseType.setText(allData.get(0));
        spAdsType.setText(allData.get(1));
        etTitle.setText(allData.get(2));
        etDescription.setText(allData.get(3));
        etPrice.setText(allData.get(4));
        etAreaOfSquare.setText(allData.get(5));
        spNumRoom.setText(allData.get(6));
        spFurnished.setText(allData.get(7));

        etCountry.setText(allData.get(8));
        etState.setText(allData.get(9));
        etCity.setText(allData.get(10));
        etArea.setText(allData.get(11));
        spSellerInforamtion.setText(allData.get(12));
        etName.setText(allData.get(13));
        etEmail.setText(allData.get(14));
        etNumber.setText(allData.get(15));
        // Index 16, the currency, is shown here but is not among the parts uploadFile sends.
        tvCurrency.setText(allData.get(16));
    }


    /**
     * Looks up every view from the content layout, hides the comment block and wires the submit
     * button. It depends on setContentView having already run.
     */
    void init(){
        etTitle=(TextView)findViewById(R.id.etTitle);
        etDescription=(TextView)findViewById(R.id.etDescription);
        etPrice=(TextView)findViewById(R.id.etPrice);
        etAreaOfSquare=(TextView)findViewById(R.id.etAreaOfSquare);
        etCountry=(TextView)findViewById(R.id.etCountry);
        etState=(TextView)findViewById(R.id.etState);
        etCity=(TextView)findViewById(R.id.etCity);
        etArea=(TextView)findViewById(R.id.etArea);
        etName=(TextView)findViewById(R.id.etName);
        etEmail=(TextView)findViewById(R.id.etEmail);
        etNumber=(TextView)findViewById(R.id.etNumber);

        spHouseType=(TextView)findViewById(R.id.spHouseType);
        spAdsType=(TextView)findViewById(R.id.spAdsType);
        spNumRoom=(TextView)findViewById(R.id.spNumRoom);
        spFurnished=(TextView)findViewById(R.id.spFurnished);
        spSellerInforamtion=(TextView)findViewById(R.id.spSellerInforamtion);
        mScrollView=(ScrollView)findViewById(R.id.scrollView1);
        viewPager=(ViewPager)findViewById(R.id.view_pager);
        btnSubmit=(Button)findViewById(R.id.btnSubmit);
        llViwePager=(LinearLayout)findViewById(R.id.llViwePager);
        tvCurrency=(TextView)findViewById(R.id.tv_currency);
        linearComment=(LinearLayout)findViewById(R.id.linear_comment);
        // GONE removes the block from layout as well as hiding it, so it takes up no space in the
        // scroll view.
        linearComment.setVisibility(View.GONE);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upload starts only from the terms dialog, after its checks.
                openTermsDialog();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ower_detial, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the up arrow and the edit item call onBackPressed, so "edit" means going back to
        // the previous activity in the stack; this screen has no editing of its own. Handled items
        // return true and all others go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.edit:
               onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    /**
     * Builds a fresh dialog on each submit tap, loads the terms into its WebView and wires its two
     * buttons. Agree is the only path in this class that starts the upload.
     */
    public void openTermsDialog() {
        final Dialog dialog = new Dialog(OwnerDetailActivity.this);
        dialog.setContentView(R.layout.dialog);
        dialog.setTitle("Terms and Conditions");

        WebView tvText = (WebView) dialog.findViewById(R.id.tvText);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btnAgree = (Button) dialog.findViewById(R.id.btnAgree);
        final CheckBox cb_tearmcondition=(CheckBox)dialog.findViewById(R.id.cb_tearmcondition);

        // replaceAll takes a regex, and "\n" matches each newline. For example "</p>\n<p>" becomes
        // "</p><br /><p>", and an existing "<br />\n" becomes two breaks in a row, which adds
        // blank lines between paragraphs.
        String fin = tnc.replaceAll("\n", "<br />");
        loadWebView(tvText,fin);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The connection is checked before the checkbox, so when offline the user sees the network
        // message even if the box is unticked. The terms dialog is not dismissed; the
        // non-cancelable progress dialog opened in onPreExecute covers it while the upload runs.
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cc.isConnectingToInternet()) {
                    if (cb_tearmcondition.isChecked()) {
                            // A new task is created per tap because an AsyncTask instance can be
                            // executed only once.
                            new UploadFileToServerImages().execute();
                    } else {
                        cc.showToast("Please check on term and conditions");
                    }
                } else {
                    cc.showToast(getString(R.string.please_check_your_internet_connection));
                }
            }
        });
        if (dialog!=null) {
            dialog.show();
        }
    }



    /**
     * Shows a titleless, transparent-background progress dialog that back presses and outside
     * touches cannot close, so the user waits until onPostExecute dismisses it. It is sized after
     * show by copying the window's current attributes and setting width and height to
     * WRAP_CONTENT.
     */
    public  void showDialog() {
        progressDialog=new Dialog(OwnerDetailActivity.this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.custom_progressdialog);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Stored in a field so onProgressUpdate can write the percent text into this dialog.
        progressBar_tv=(TextView)progressDialog.findViewById(R.id.progressBar_tv);
        progressDialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window =progressDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * The null and isShowing checks make this call do nothing when no dialog was created or it is
     * already closed.
     */
    public  void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Renders the given HTML in the dialog's WebView. The client only logs page events, and the
     * WebView is not pointed at any URL.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebView(WebView webView,String htmlString) {
        try {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    System.out.println("your current url when webpage loading.." + url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    System.out.println("your current url when webpage loading.. finish " + url);
                    super.onPageFinished(view, url);
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    System.out.println("your onLoadResource loading.. finish" + url);
                    super.onLoadResource(view, url);

                }

                // Returning true stops the WebView from loading the tapped link, so links inside
                // the terms are only logged and never opened.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    System.out.println("when you click on any interlink on webview that time you got url :-" + url);
                    return true;
                }
            });
            // Zoom is turned off so the terms stay at a fixed scale inside the dialog.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setBuiltInZoomControls(false);
            // The data is loaded with an empty base URL and history URL, so the page has no origin
            // to resolve relative links against.
            webView.loadDataWithBaseURL("", htmlString, "text/html", "UTF-8", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Runs the multipart upload off the UI thread. Progress is reported as whole percents and the
     * result is the response body or an error text. message is written in the background and
     * decides the outcome in onPostExecute.
     */
    private class UploadFileToServerImages extends AsyncTask<Void, Integer, String> {
        /**
         * message comes from the JSON "msg" field and stays null when the status is not 200, the
         * JSON is invalid or "msg" is missing. msgresponse mirrors the returned result string.
         */
        String message,msgresponse,propertyId;

        @Override
        protected void onPreExecute() {
            showDialog();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            if (progressBar_tv !=null) {
                progressBar_tv.setText(progress[0]+"% Uploading...");
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            msgresponse = uploadFile();
            return msgresponse;
        }

        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost("https://www.listing-service.example/webservice/add_property");
            try {
                // The listener gets the running count of bytes written. Because totalSize is a
                // float the division keeps its fraction: 250000 of 1000000 bytes gives 0.25, times
                // 100 is 25, shown as "25% Uploading...".
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                publishProgress((int) ((num / totalSize) * 100));
                            }
                        });
                // j is the 1-based part number while i indexes the list: three paths give parts
                // image1, image2 and image3.
                int j=1;
                for(int i=0;i<imageList.size();i++){
                    // Each path is wrapped as a file body, so every entry must name a readable
                    // local file when the body is written.
                    File sourceFile = new File(imageList.get(i));
                    Log.e(TAG, "uploadFile: image"+j);
                    entity.addPart("image"+j, new FileBody(sourceFile));
                    j++;
                }

                // The user id comes from the helper's stored values, looked up under the key held
                // in the user_id string resource.
                entity.addPart("user_id", new StringBody(cc.getString(getString(R.string.user_id))));
                // The field names map allData indices 0 to 15 in order; index 16 (currency) is
                // left out of the request.
                entity.addPart("rent_type", new StringBody(allData.get(0)));
                entity.addPart("ad_type", new StringBody(allData.get(1)));
                entity.addPart("title", new StringBody(allData.get(2)));
                entity.addPart("description", new StringBody(allData.get(3)));
                entity.addPart("price", new StringBody(allData.get(4)));
                entity.addPart("area", new StringBody(allData.get(5)));

                entity.addPart("no_of_room", new StringBody(allData.get(6)));
                entity.addPart("furnished", new StringBody(allData.get(7)));
                entity.addPart("country", new StringBody(allData.get(8)));
                entity.addPart("state", new StringBody(allData.get(9)));
                entity.addPart("city", new StringBody(allData.get(10)));
                entity.addPart("area_name", new StringBody(allData.get(11)));

                entity.addPart("seller_information", new StringBody(allData.get(12)));
                entity.addPart("name", new StringBody(allData.get(13)));
                entity.addPart("email", new StringBody(allData.get(14)));
                entity.addPart("mobile_number", new StringBody(allData.get(15)));

                // Logs the user id and each sent value from index 0 to 15 at error level, in the
                // same order as the parts above.
                Log.e(TAG, "uploadFile: "+cc.getString(getString(R.string.user_id)));
                Log.e(TAG, "uploadFile: "+allData.get(0));
                Log.e(TAG, "uploadFile: "+allData.get(1));
                Log.e(TAG, "uploadFile: "+allData.get(2));
                Log.e(TAG, "uploadFile: "+allData.get(3));
                Log.e(TAG, "uploadFile: "+allData.get(4));
                Log.e(TAG, "uploadFile: "+allData.get(5));
                Log.e(TAG, "uploadFile: "+allData.get(6));
                Log.e(TAG, "uploadFile: "+allData.get(7));
                Log.e(TAG, "uploadFile: "+allData.get(8));
                Log.e(TAG, "uploadFile: "+allData.get(9));
                Log.e(TAG, "uploadFile: "+allData.get(10));
                Log.e(TAG, "uploadFile: "+allData.get(11));
                Log.e(TAG, "uploadFile: "+allData.get(12));
                Log.e(TAG, "uploadFile: "+allData.get(13));
                Log.e(TAG, "uploadFile: "+allData.get(14));
                Log.e(TAG, "uploadFile: "+allData.get(15));

                // The length is read only after every part is added, and it must be set before
                // execute so the progress listener divides by the real body size.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);
                Log.e(TAG, "uploadFile:totalSize==" + totalSize + "-->>" + entity);
                // Blocks this worker thread until the server has answered; the listener fires
                // while the body is being written.
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                Log.e(TAG, "uploadFile:** "+response);
                Log.e(TAG, "uploadFile:**--->>"+r_entity);
                int statusCode = response.getStatusLine().getStatusCode();
                // Only HTTP 200 is parsed. Any other status, and any exception caught below,
                // leaves message null. onPostExecute then dismisses the progress dialog and shows
                // the retry toast.
                if (statusCode == 200) {
                    // Reads the whole response body as a string before parsing it as JSON.
                    responseString = EntityUtils.toString(r_entity);
                    Log.e(TAG, "uploadFile: " + responseString);
                    try {
                        JSONObject jsonObject=new JSONObject(responseString);
                        Log.e("---+++>>> ", "++-->> " + jsonObject.toString());
                        // getString throws when "msg" is absent, and the catch below then leaves
                        // message null. Only the exact text "Success" counts as success later.
                        message=jsonObject.getString("msg");
                        // optString gives an empty string instead of throwing when the id is
                        // absent.
                        propertyId=jsonObject.optString("propertyId");
                        Log.e(TAG, "message:--->>"+message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(TAG, "cacth--->>>33: "+e.getMessage());
                    }
                } else {
                    // Example: a 500 reply makes the result "Error occurred! Http Status Code:
                    // 500".
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                    Log.e(TAG, "uploadFile:--->>==="+responseString);
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
                Log.e(TAG, "cacth===>>: "+responseString);
            } catch (IOException e) {
                Log.e(TAG, "cacth--->>>: "+responseString);
                responseString = e.toString();
            }
            Log.e(TAG, "uploadFile:--->>**"+responseString);
            // Reached after a 200, a non-200 or a caught IOException, and it releases the client's
            // connections before the result goes back to the UI thread.
            httpclient.getConnectionManager().shutdown();
            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("upload a adds", "Response from server: " + result);
            dismissDialog();
            Log.e(TAG, "onPostExecute:-->>message "+message );

            if (message!=null){
                // The check is exact and case-sensitive: "success" or "Success " falls through to
                // the retry toast.
                if (message.equals("Success")){
                    // The mail body is built from the stored user email plus the ad type (index 1)
                    // and title (index 2) from allData.
                    cc.sendMail(getString(R.string.app_name),cc.mailBodyJustAddProperty(cc.getString(getString(R.string.user_email)),allData.get(1),allData.get(2)));
                    Intent mIntent=new Intent(OwnerDetailActivity.this, OwnerDashboardActivity.class);
                    // CLEAR_TASK with NEW_TASK clears the whole back stack before the dashboard
                    // starts, so back cannot return to this review screen or the form behind it.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent);
                }else {
                    // The same toast appears for an unexpected msg value and, in the else below,
                    // for a null message, so both failure kinds look the same to the user.
                    Toast.makeText(OwnerDetailActivity.this,"Please try agin.",Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(OwnerDetailActivity.this,"Please try agin.",Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }



}
