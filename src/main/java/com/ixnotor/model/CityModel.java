package com.ixnotor.model;

public class CityModel {
}
