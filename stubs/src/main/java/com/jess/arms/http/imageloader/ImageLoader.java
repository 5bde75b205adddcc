// Stand-in for MVPArms: the image loader the app's presenters are given; they load images with
// Glide and never call it.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
