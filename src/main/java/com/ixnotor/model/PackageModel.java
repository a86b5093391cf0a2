/*
 * Wraps one list of Package_list entries; the field is null until setPackage_list stores the
 * caller's list.
 */
package com.ixnotor.model;

import java.util.List;

public class PackageModel {

	private List<Package_list> Package_list;

	/**
	 * 
	 * @return
	 * The Package_list
	 */
	public List<Package_list> getPackage_list() {
		return Package_list;
	}

	/**
	 * 
	 * @param Package_list
	 * The Package_list
	 */
	public void setPackage_list(List<Package_list> Package_list) {
		this.Package_list = Package_list;
	}

}
