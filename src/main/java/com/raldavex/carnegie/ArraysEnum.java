/*
 * Lists the text collections, each with a two-character code used when favourites are stored;
 * getType turns a code back into its constant and throws IllegalArgumentException for any other
 * string.
 */
package com.raldavex.carnegie;

public enum ArraysEnum {
	WISDOM_1("WA"),
	WISDOM_2("WB"),
	WISDOM_3("WC"),
	WISDOM_4("WD"),
	QUOTES("QQ");

	private String code;

	private ArraysEnum(String code) {
		this.code = code;
	}

	public String code() {
		return code;
	}

	public static ArraysEnum getType(String code) {
        if (code.equals("WA"))
            return WISDOM_1;
	    else if (code.equals("WB"))
            return WISDOM_2;
        else if (code.equals("WC"))
            return WISDOM_3;
        else if (code.equals("WD"))
            return WISDOM_4;
        else if (code.equals("QQ"))
            return QUOTES;
        else
            throw new IllegalArgumentException("Non existing code: " + code);
	}
}
