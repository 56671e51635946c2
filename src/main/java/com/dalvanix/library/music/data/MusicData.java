/*
 * Keeps two immutable strings, an author name and a title, and flattens them into a Parcel or
 * rebuilds them from one through CREATOR.
 */
package com.dalvanix.library.music.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The music shown in the notification: its name (title) and its author. Parcelable, so it travels
 * in the Intent's "data" extra to MusicService.
 */
public class MusicData implements Parcelable {

    private final String authorName;
    private final String title;

    public MusicData(String authorName, String title) {
        this.authorName = authorName;
        this.title = title;
    }

    /**
     * Reads in the order writeToParcel writes, author then title; swapping either side would swap
     * the two fields.
     */
    protected MusicData(Parcel in) {
        authorName = in.readString();
        title = in.readString();
    }

    public static final Creator<MusicData> CREATOR = new Creator<MusicData>() {
        @Override
        public MusicData createFromParcel(Parcel in) {
            return new MusicData(in);
        }

        @Override
        public MusicData[] newArray(int size) {
            return new MusicData[size];
        }
    };

    public String getAuthorName() {
        return authorName;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // Zero, since the Parcel carries only the two strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authorName);
        dest.writeString(title);
    }
}
