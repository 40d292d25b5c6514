/*
 * Holds one audio track's metadata as an immutable value whose equality, hash and text form all
 * cover the same eight fields, so two beans built from identical values compare equal and can
 * serve as map keys or be deduplicated in sets.
 */
package com.soldara.audioproject.bean;

import android.net.Uri;

import java.util.Objects;

public final class AudioLocalBean {
    /**
     * Boxed Long fields may be null; the equality and hash methods tolerate that.
     */
    public final Long id;
    public final String title;
    public final String artist;
    public final Long duration;
    public final String path;
    public final Uri uri;
    public final String album;
    public final String icon;

    public AudioLocalBean(Long id, String title, String artist, Long duration, String path, Uri uri, String album,
            String icon) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.path = path;
        this.uri = uri;
        this.album = album;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, and because the class is final no subclass can
        // break symmetry.
        if (!(o instanceof AudioLocalBean)) {
            return false;
        }
        AudioLocalBean bean = (AudioLocalBean) o;
        return Objects.equals(id, bean.id)
                && Objects.equals(title, bean.title)
                && Objects.equals(artist, bean.artist)
                && Objects.equals(duration, bean.duration)
                && Objects.equals(path, bean.path)
                && Objects.equals(uri, bean.uri)
                && Objects.equals(album, bean.album)
                && Objects.equals(icon, bean.icon);
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode yields 0 for null, so a bean with every field null hashes to 0; each
        // step multiplies by 31 before adding the next field.
        int result = Objects.hashCode(id);
        result = result * 31 + Objects.hashCode(title);
        result = result * 31 + Objects.hashCode(artist);
        result = result * 31 + Objects.hashCode(duration);
        result = result * 31 + Objects.hashCode(path);
        result = result * 31 + Objects.hashCode(uri);
        result = result * 31 + Objects.hashCode(album);
        result = result * 31 + Objects.hashCode(icon);
        return result;
    }

    @Override
    public final String toString() {
        return "AudioLocalBean(id=" + id + ", title=" + title + ", artist=" + artist + ", duration=" + duration
                + ", path=" + path + ", uri=" + uri + ", album=" + album + ", icon=" + icon + ")";
    }
}
