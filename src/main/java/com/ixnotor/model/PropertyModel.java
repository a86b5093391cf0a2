package com.ixnotor.model;

import java.io.Serializable;

public class PropertyModel implements Serializable {

	private String property_id, user_id, rent_type, ads_type, title, area_name, country, state, city, area, price, no_of_room, furnished, description, seller_information, name, email, mobile_number, show_listing, image1, image2, image3, image4, image5, package_last_date, property_package_expire, payment_transaction_id, created_date, views, package_id, modified_date;
	public String isApproved;

	public String getProperty_id() {
		return property_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getRent_type() {
		return rent_type;
	}

	public String getAds_type() {
		return ads_type;
	}

	public String getTitle() {
		return title;
	}

	public String getArea_name() {
		return area_name;
	}

	public String getCountry() {
		return country;
	}

	public String getState() {
		return state;
	}

	public String getCity() {
		return city;
	}

	public String getArea() {
		return area;
	}

	public String getPrice() {
		return price;
	}

	public String getNo_of_room() {
		return no_of_room;
	}

	public String getFurnished() {
		return furnished;
	}

	public String getDescription() {
		return description;
	}

	public String getSeller_information() {
		return seller_information;
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public String getMobile_number() {
		return mobile_number;
	}

	public String getShow_listing() {
		return show_listing;
	}

	public String getImage1() {
		return image1;
	}

	public String getImage2() {
		return image2;
	}

	public String getImage3() {
		return image3;
	}

	public String getImage4() {
		return image4;
	}

	public String getImage5() {
		return image5;
	}

	public String getPackage_last_date() {
		return package_last_date;
	}

	public String getProperty_package_expire() {
		return property_package_expire;
	}

	public String getPayment_transaction_id() {
		return payment_transaction_id;
	}

	public String getCreated_date() {
		return created_date;
	}

	public String getViews() {
		return views;
	}

	public String getIsApproved() {
		return isApproved;
	}

	public void setProperty_id(String property_id) {
		this.property_id = property_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setRent_type(String rent_type) {
		this.rent_type = rent_type;
	}

	public void setAds_type(String ads_type) {
		this.ads_type = ads_type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setNo_of_room(String no_of_room) {
		this.no_of_room = no_of_room;
	}

	public void setFurnished(String furnished) {
		this.furnished = furnished;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setSeller_information(String seller_information) {
		this.seller_information = seller_information;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobile_number(String mobile_number) {
		this.mobile_number = mobile_number;
	}

	public void setShow_listing(String show_listing) {
		this.show_listing = show_listing;
	}

	public void setImage1(String image1) {
		this.image1 = image1;
	}

	public void setImage2(String image2) {
		this.image2 = image2;
	}

	public void setImage3(String image3) {
		this.image3 = image3;
	}

	public void setImage4(String image4) {
		this.image4 = image4;
	}

	public void setImage5(String image5) {
		this.image5 = image5;
	}

	public void setPackage_last_date(String package_last_date) {
		this.package_last_date = package_last_date;
	}

	public void setProperty_package_expire(String property_package_expire) {
		this.property_package_expire = property_package_expire;
	}

	public void setPayment_transaction_id(String payment_transaction_id) {
		this.payment_transaction_id = payment_transaction_id;
	}

	public void setCreated_date(String created_date) {
		this.created_date = created_date;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public void setPackage_id(String package_id) {
		this.package_id = package_id;
	}

	public void setModified_date(String modified_date) {
		this.modified_date = modified_date;
	}

	public void setIsApproved(String isApproved) {
		this.isApproved = isApproved;
	}
}
