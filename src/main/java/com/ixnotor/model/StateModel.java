/*
 * Holds one state name string, null until setState is called.
 */
package com.ixnotor.model;

public class StateModel {
	String state;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
