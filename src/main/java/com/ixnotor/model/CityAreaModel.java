/*
 * Carries several location and comment lists as one object, each starting as an empty ArrayList so
 * a getter returns a usable list until a setter replaces it. Setters store the caller's list
 * reference and getters return the stored list itself, so changes made through either side show up
 * in the model.
 */
package com.ixnotor.model;

import java.util.ArrayList;
import java.util.List;

public class CityAreaModel {

	/**
	 * The city, country, state and area lists hold CountryModel entries, while cityModelsList1 and
	 * areaModel hold CityModel entries.
	 */
	public List<CountryModel> cityModelsList = new ArrayList<CountryModel>();
	public List<CityModel> cityModelsList1 = new ArrayList<CityModel>();
	public List<CountryModel> countryModelList = new ArrayList<CountryModel>();
	public List<CountryModel> stateModelList = new ArrayList<CountryModel>();
	public List<CountryModel> areaModelList = new ArrayList<CountryModel>();
	public List<CommentModel> commentModelList = new ArrayList<CommentModel>();
	public List<Comment_> comment_s_list = new ArrayList<>();
	public List<InnerComment> innerCommentList = new ArrayList<>();
	public List<CityModel> areaModel = new ArrayList<CityModel>();



	public List<CityModel> getCityModelsList1() {
		return cityModelsList1;
	}

	public List<Comment_> getComment_s_list() {
		return comment_s_list;
	}

	public void setComment_s_list(List<Comment_> comment_s_list) {
		this.comment_s_list = comment_s_list;
	}

	public List<InnerComment> getInnerCommentList() {
		return innerCommentList;
	}

	public void setInnerCommentList(List<InnerComment> innerCommentList) {
		this.innerCommentList = innerCommentList;
	}

	public void setCityModelsList1(List<CityModel> cityModelsList1) {
		this.cityModelsList1 = cityModelsList1;
	}

	public List<CountryModel> getAreaModelList() {
		return areaModelList;
	}

	public void setAreaModelList(List<CountryModel> areaModelList) {
		this.areaModelList = areaModelList;
	}

	/**
	 * areaModel and areaModelList are separate lists of different element types; setting one
	 * leaves the other unchanged.
	 */
	public List<CityModel> getAreaModel() {
		return areaModel;
	}

	public void setAreaModel(List<CityModel> areaModel) {
		this.areaModel = areaModel;
	}

	public List<CountryModel> getCityModelsList() {
		return cityModelsList;
	}

	public void setCityModelsList(List<CountryModel> cityModelsList) {
		this.cityModelsList = cityModelsList;
	}

	public List<CountryModel> getStateModelList() {
		return stateModelList;
	}

	public void setStateModelList(List<CountryModel> stateModelList) {
		this.stateModelList = stateModelList;
	}

	public List<CountryModel> getCountryModelList() {
		return countryModelList;
	}

	public void setCountryModelList(List<CountryModel> countryModelList) {
		this.countryModelList = countryModelList;
	}

	public List<CommentModel> getCommentModelList() {
		return commentModelList;
	}

	public void setCommentModelList(List<CommentModel> commentModelList) {
		this.commentModelList = commentModelList;
	}
}
