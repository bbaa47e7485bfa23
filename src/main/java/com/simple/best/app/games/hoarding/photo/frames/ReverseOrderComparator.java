/*
 * Orders strings by descending natural order. For example, "b" sorts before "a" because
 * b.compareTo(a) is used.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import java.util.Comparator;

class ReverseOrderComparator implements Comparator<String> {

    final GalleryActivity activity;

    ReverseOrderComparator(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String a, String b) {
        return compareReversed(a, b);
    }

    public int compareReversed(String a, String b) {
        return b.compareTo(a);
    }
}
