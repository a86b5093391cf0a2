package com.ixnotor.model;

/** A reply; rootId is the id of the top-level comment it answers. */
public class InnerComment extends Comment_ {
	private String rootId;

	public InnerComment(String id, String comment, String date, String firstname, String lastname, String userId, String rootId) {
		super(id, comment, date, firstname, lastname, userId);
		this.rootId = rootId;
	}

	public String getRootId() {
		return rootId;
	}
}
