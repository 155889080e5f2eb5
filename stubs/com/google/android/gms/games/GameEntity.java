// Stand-in for the Play services GameEntity: keeps the values its creator reads, by field id.
package com.google.android.gms.games;

import android.net.Uri;
import android.os.Parcelable;

public final class GameEntity {
	public static final Parcelable.Creator CREATOR = new games.parcel.GameEntityCreator();

	public final String name;
	public final String externalId;
	public final String developerName;
	public final String displayName;
	public final String primaryCategory;
	public final String secondaryCategory;
	public final Uri iconUri;
	public final Uri hiResUri;
	public final Uri featuredUri;
	public final boolean flag10;
	public final boolean flag11;
	public final String description;
	public final int number13;
	public final int number14;
	public final int number15;
	public final boolean flag16;
	public final boolean flag17;
	public final String linkedUrl;
	public final String text19;
	public final String text20;
	public final boolean flag21;
	public final boolean flag22;
	public final boolean flag23;
	public final String text24;
	public final boolean flag25;

	public GameEntity(String name, String externalId, String developerName, String displayName,
			String primaryCategory, String secondaryCategory, Uri iconUri, Uri hiResUri, Uri featuredUri,
			boolean flag10, boolean flag11, String description, int number13, int number14, int number15,
			boolean flag16, boolean flag17, String linkedUrl, String text19, String text20, boolean flag21,
			boolean flag22, boolean flag23, String text24, boolean flag25) {
		this.name = name;
		this.externalId = externalId;
		this.developerName = developerName;
		this.displayName = displayName;
		this.primaryCategory = primaryCategory;
		this.secondaryCategory = secondaryCategory;
		this.iconUri = iconUri;
		this.hiResUri = hiResUri;
		this.featuredUri = featuredUri;
		this.flag10 = flag10;
		this.flag11 = flag11;
		this.description = description;
		this.number13 = number13;
		this.number14 = number14;
		this.number15 = number15;
		this.flag16 = flag16;
		this.flag17 = flag17;
		this.linkedUrl = linkedUrl;
		this.text19 = text19;
		this.text20 = text20;
		this.flag21 = flag21;
		this.flag22 = flag22;
		this.flag23 = flag23;
		this.text24 = text24;
		this.flag25 = flag25;
	}
}
