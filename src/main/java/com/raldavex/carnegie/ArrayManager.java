/*
 * Maps each ArraysEnum constant to its string-array resource and computes the last index of a page
 * within that array.
 */
package com.raldavex.carnegie;

import android.content.Context;

public class ArrayManager {

	private Context ctx;

	public ArrayManager(Context ctx) {
		this.ctx = ctx;
	}

	public String[] getArray(ArraysEnum type) {
		int id = 0;
		switch (type) {
			case WISDOM_1: id = R.array.wisdom_1; break;
			case WISDOM_2: id = R.array.wisdom_2; break;
			case WISDOM_3: id = R.array.wisdom_3; break;
			case WISDOM_4: id = R.array.wisdom_4; break;
			case QUOTES: id = R.array.quotes; break;
		}
		return ctx.getResources().getStringArray(id);
	}

	public int getInclusiveTo(ArraysEnum type, int bufferSize, int offset) {
		String[] arr = getArray(type);
		// With 23 items, page size 10 and offset 20, this gives 29, which is clipped to 22.
		int to = offset + bufferSize - 1;
		if(to > (arr.length - 1)) {
			to = arr.length-1;
		}
		return to;
	}
}
