package com.ixnotor.model;

public class CommentModel {
}
