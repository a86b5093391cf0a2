package com.ixnotor.rentapplication;

/** The launcher: the home screen under the name the rest of the app starts. */
public class MainActivity extends RentAppSearchActivity {
}
