package com.ixnotor.model;

public class Comment_ {
	private String id, comment, date, firstname, lastname, userId;

	public Comment_(String id, String comment, String date, String firstname, String lastname, String userId) {
		this.id = id;
		this.comment = comment;
		this.date = date;
		this.firstname = firstname;
		this.lastname = lastname;
		this.userId = userId;
	}

	public String getId() {
		return id;
	}

	public String getComment() {
		return comment;
	}

	/** "yyyy-MM-dd HH:mm:ss" */
	public String getDate() {
		return date;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public String getUserId() {
		return userId;
	}
}
