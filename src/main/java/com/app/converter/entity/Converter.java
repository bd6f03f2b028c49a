/*
 * Plain data holder filled from a converter row. The accessors store and return values without
 * checks.
 */
package com.app.converter.entity;

/**
 * One converter (a row of table converter). letter is '0' for a real row; any other letter marks
 * a section header in the add list.
 */
public class Converter {
	/**
	 * ConverterActivity fills id and key from the row's id and key columns.
	 */
	private int id;
	private int key;
	private String name;
	private char letter;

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
}
