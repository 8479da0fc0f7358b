/*
 * Loads resource, Uri, path and Drawable images into ImageViews through Glide, optionally
 * center-cropped with rounded corners, and converts between Bitmaps, PNG bytes and scaled crops.
 * The path and Drawable loaders use the ImageView tag to skip repeat loads, and they share that
 * tag, so a view tagged by the path loader is also skipped by the Drawable loader. uriToByte
 * reuses bitmapToBytes after decoding the Uri's stream.
 */
package com.calderio.lotusecho.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calderio.lotusecho.R
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlin.jvm.JvmStatic

object ImageUtils {
    @JvmStatic
    fun loadImage(context: Context, resId: Int, iv: ImageView) {
        Glide.with(context)
            .load(resId)
            .skipMemoryCache(false)
            .into(iv)
    }

    @JvmStatic
    fun loadRoundImage(context: Context, resId: Int, iv: ImageView,radius:Int=15){
        val options=RequestOptions()
            .transform(CenterCrop(), RoundedCorners(radius))

        Glide.with(context)
            .load(resId)
            .apply(options)
            .skipMemoryCache(false)
            .into(iv)
    }

    @JvmStatic
    fun loadImage(context: Context, uri: Uri, iv: ImageView) {
        Glide.with(context)
            .load(uri)
            .skipMemoryCache(false)
            .into(iv)
    }

    fun loadRoundImage(context: Context, imgPath: String, iv: ImageView, radius: Int) {
        // Skips the request when the view's tag already equals this path, so rebinding the same
        // path does not restart the load.
        if (imgPath != iv.tag) {//可以使用setTag()的tag限制回收
            iv.tag=null
            val options = RequestOptions()
                .transform(CenterCrop(), RoundedCorners(radius))
            Glide.with(context).load(imgPath)
                .apply(options)
                .skipMemoryCache(false)
                .dontAnimate()
                .thumbnail(loadTransform(context, radius))
                .into(iv)
            iv.tag=imgPath
        }
    }

    fun loadRoundImage(context: Context, drawable: Drawable, iv: ImageView, radius: Int) {
        val options=RequestOptions()
            .transform(CenterCrop(), RoundedCorners(radius.dp))

        // Loads only once per view: after the first load the tag holds a random UUID, so later
        // calls do nothing until the tag is cleared.
        if (iv.tag==null){
            Glide.with(context)
                .load(drawable)
                .skipMemoryCache(false)
                .dontAnimate()
                .apply(options)
                .into(iv)
            iv.tag= UUID.randomUUID().toString()
        }
    }

    /**
     * Builds the thumbnail request, the ic_common_item_img drawable with the same corner radius,
     * shown while the full image loads.
     */
    private fun loadTransform(context: Context, radius: Int): RequestBuilder<Drawable> {
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context).load(R.drawable.ic_common_item_img)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
        return requestBuilder
    }

    /**
     * bitmap绘图转字节流
     *
     * @param bitmap bitmap
     * @return Bytes
     */
    fun bitmapToBytes(bitmap: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    fun uriToByte(context: Context, uri: Uri):ByteArray{
        val bitmap = context.contentResolver
            .openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        return bitmapToBytes(bitmap)
    }

    /**
     * 字节流转bitmap绘图
     *
     * @param byte Bytes
     * @return bitmap
     */
    fun bytesToBitmap(byte: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(byte, 0, byte.size)
    }


    fun zoomBitmap(bitmap:Bitmap,w:Int,h:Int):Bitmap?{

        val width=bitmap.width
        val height=bitmap.height

        Log.i("TAG", "zoomBitmap---width:$width---height:$height")

        val matrix=Matrix()
        var scaleWidth=0f
        var scaleHeight=0f
        var x=0f
        var y=0f

        // Scales so the shorter side matches its target and crops the longer side equally on both
        // ends; e.g. 200x100 to w=50,h=50 gives scale 0.5 and x=(200-100*50/50)/2=50, so a 100x100
        // crop from x=50 scales to 50x50.
        if (width>height){
            scaleWidth=h.toFloat()/height
            x=((width-height*w/h)/2).toFloat()
        }else if (width<height){
            scaleWidth=w.toFloat()/width
            y=((height-width*h/w)/2).toFloat()
        }else{
            scaleWidth=w.toFloat()/width
        }
        scaleHeight=scaleWidth

        matrix.postScale(scaleWidth,scaleHeight)

        // createBitmap throws when the crop leaves the source bounds, and that case returns null.
        return try {
            // x+width 不能超过 bitmap.width，y+height 不能超过 bitmap.height
            Bitmap.createBitmap(
                bitmap,x.toInt(),y.toInt(),(width - 2 * x).toInt(),(height - 2 * y).toInt(),matrix,true)
        }catch (ex:java.lang.Exception){
            ex.printStackTrace()
            null
        }
    }

    fun idFormBitmap(context: Context,id:Int):Bitmap{
        return BitmapFactory.decodeResource(context.resources,id)
    }

}
