package com.ixnotor.model;

public class Package_list {

	private String Package_id;
	private String Package_name;
	private String Package_amount;
	private String Package_days;

	/**
	 * 
	 * @return
	 * The Package_id
	 */
	public String getPackage_id() {
		return Package_id;
	}

	/**
	 * 
	 * @param Package_id
	 * The Package_id
	 */
	public void setPackage_id(String Package_id) {
		this.Package_id = Package_id;
	}

	/**
	 * 
	 * @return
	 * The Package_name
	 */
	public String getPackage_name() {
		return Package_name;
	}

	/**
	 * 
	 * @param Package_name
	 * The Package_name
	 */
	public void setPackage_name(String Package_name) {
		this.Package_name = Package_name;
	}

	/**
	 * 
	 * @return
	 * The Package_amount
	 */
	public String getPackage_amount() {
		return Package_amount;
	}

	/**
	 * 
	 * @param Package_amount
	 * The Package_amount
	 */
	public void setPackage_amount(String Package_amount) {
		this.Package_amount = Package_amount;
	}

	/**
	 * 
	 * @return
	 * The Package_days
	 */
	public String getPackage_days() {
		return Package_days;
	}

	/**
	 * 
	 * @param Package_days
	 * The Package_days
	 */
	public void setPackage_days(String Package_days) {
		this.Package_days = Package_days;
	}

}
