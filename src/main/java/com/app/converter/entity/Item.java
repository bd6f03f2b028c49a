/*
 * Plain data holder for one unit or currency row. It has the same id, key, name and letter fields
 * as Converter, plus ratio and date.
 */
package com.app.converter.entity;

/**
 * One unit or currency. letter is '0' for a real row; any other letter marks a section header in
 * the add list. ratio and date stay null until the currency refresh sets them.
 */
public class Item {
	private int id;
	private int key;
	private String name;
	private char letter;
	/**
	 * ratio and date are kept as text, so nothing is parsed here.
	 */
	private String ratio;
	private String date;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public char getLetter() {
		return letter;
	}

	public void setLetter(char letter) {
		this.letter = letter;
	}

	public String getRatio() {
		return ratio;
	}

	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
