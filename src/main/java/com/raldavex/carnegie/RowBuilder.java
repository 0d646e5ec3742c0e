/*
 * Builds a table row for one item of a collection: the item text and a star showing whether it is
 * a favourite. Tapping the row passes the item text to Emailer's showDialog. Tapping the star
 * toggles the favourite through this builder's own FavouritesManager, then redraws the star from
 * the stored state.
 */
package com.raldavex.carnegie;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

public class RowBuilder {

	private Context ctx;
	private ArrayManager arrayManager;
	private FavouritesManager favouritesManager;

	public RowBuilder(Context ctx) {
		this.ctx = ctx;
		arrayManager = new ArrayManager(ctx);
		favouritesManager = new FavouritesManager(ctx);
	}

	public TableRow row(final ArraysEnum type, final int index) {
		TableRow row = new TableRow(ctx);
		row.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
		row.setGravity(Gravity.CENTER_VERTICAL);
		// Padding values are in pixels.
		row.setPadding(30, 30, 20, 30);

		TextView tv = new TextView(ctx);
		tv.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
		// index must lie within the collection's array, or the lookup throws
		// ArrayIndexOutOfBoundsException.
		tv.setText(arrayManager.getArray(type)[index]);
		tv.setTextColor(Color.BLACK);

		row.addView(tv);
		row.addView(getStarImg(type, index));

		row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				new Emailer(ctx).showDialog(arrayManager.getArray(type)[index]);
			}
		});
		return row;
	}
	
	private ImageView getStarImg(final ArraysEnum type, final int index){
		ImageView star = new ImageView(ctx);
		star.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// This manager caches favourites on first use, so a toggle made through another manager
		// afterwards is not reflected here.
		if(favouritesManager.isFavourite(type, index)){
			star.setImageResource(android.R.drawable.btn_star_big_on);
		}else{
			star.setImageResource(android.R.drawable.btn_star_big_off);
		}

		star.setOnClickListener(starClickListener(type, index));
		return star;
	}

	private OnClickListener starClickListener(final ArraysEnum type, final int index) {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				favouritesManager.toggle(type, index);
				// The image follows the state read back after the toggle, not an assumed flip.
				if(favouritesManager.isFavourite(type, index)){
					((ImageView)v).setImageResource(android.R.drawable.btn_star_big_on);
				}else{
					((ImageView)v).setImageResource(android.R.drawable.btn_star_big_off);
				}
			}
		};
	}

}
