/*
 * Stores the favourite item indexes of each collection in shared preferences as one
 * comma-separated string. The map is read lazily on first access and cached for the life of the
 * instance, so another instance's changes are seen only by a newly created one. toggle flips an
 * index, writes the whole map back and marks the Favourites screen for a rebuild.
 */
package com.raldavex.carnegie;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class FavouritesManager {

	private static final String PREFS_NAME = "CarnegiePrefsFile";
	private static final String PREF_KEY = "favourites";
	private SharedPreferences settings;
	private Map<ArraysEnum, Set<Integer>> favourites;
	private Context ctx;

	public FavouritesManager(Context ctx) {
		settings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		this.ctx = ctx;
	}

	public boolean isFavourite(ArraysEnum type, int index) {
		return getIndexes(type).contains(index);
	}

	public void toggle(ArraysEnum type, int index) {
		boolean isFavourite = getIndexes(type).contains(index);
		if(isFavourite){
			getIndexes(type).remove(index);
			// The removal toast appears only on the Favourites screen, and the add toast only
			// elsewhere.
			if(ctx.getClass().equals(Favourites.class)){
				Toast.makeText(ctx, "Removed from favourites", Toast.LENGTH_SHORT).show();
			}
		}else{
			getIndexes(type).add(index);
			if(!ctx.getClass().equals(Favourites.class)){
				Toast.makeText(ctx, "Added to favourites", Toast.LENGTH_SHORT).show();
			}
		}
		saveFavourites();
		Favourites.isDirty = true;
	}

	private Set<Integer> getIndexes(ArraysEnum type) {
		if (favourites == null) {
			loadFavourites();
		}
		// Each collection gets an empty set on first access, so callers never receive null.
		if (!favourites.containsKey(type)){
			favourites.put(type, new HashSet<Integer>());
		}
		return favourites.get(type);
	}

	private void saveFavourites() {
		StringBuilder sb = new StringBuilder();
		for (ArraysEnum type : favourites.keySet()) {
			Set<Integer> indexes = favourites.get(type);
			if (indexes != null){
				for (int index : indexes) {
					// Each entry becomes code, index and separator, for example "WA3, QQ12, "; the
					// trailing separator leaves a blank token.
					sb.append(type.code()).append(index).append(", ");
				}
			}
		}

		SharedPreferences.Editor editor = settings.edit();
		editor.putString(PREF_KEY, sb.toString());
		editor.commit();
	}

	private void loadFavourites() {
		Map<ArraysEnum, Set<Integer>> tmpFavs = new HashMap<ArraysEnum, Set<Integer>>();
		StringTokenizer tkz = new StringTokenizer(settings.getString(PREF_KEY, ""), ",");
		while (tkz.hasMoreTokens()) {
			String token = tkz.nextToken().trim();
			// Tokens shorter than three characters, such as the blank one after the last comma,
			// are skipped; an unknown code or a non-numeric index throws.
			if (token.length() >= 3) {
				ArraysEnum type = ArraysEnum.getType(token.substring(0, 2));
				Integer index = Integer.parseInt(token.substring(2));
				if (!tmpFavs.containsKey(type)) {
					tmpFavs.put(type, new HashSet<Integer>());
				}
				tmpFavs.get(type).add(index);
			}
		}
		favourites = tmpFavs;
	}

}
