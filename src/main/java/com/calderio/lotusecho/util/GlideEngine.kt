/*
 * Turns each image request of the picture selector into one Glide load tied to the given context,
 * and pauses or resumes that context's loads when the selector calls for it. Instances hold no
 * state.
 */
package com.calderio.lotusecho.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.engine.ImageEngine

/**
 * Loads the album's pictures for the picture selector with Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        fun createGlideEngine(): GlideEngine = GlideEngine()
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // The decode is sized to maxWidth by maxHeight rather than to the view.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // The 180 px request is halved by sizeMultiplier, so the cover decodes at 90 by 90 px
        // before being centre-cropped and rounded by 8 px.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(8))).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
