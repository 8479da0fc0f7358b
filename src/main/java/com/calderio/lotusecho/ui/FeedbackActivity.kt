/*
 * Collects a feedback message, optional contact details and an optional picture and video from the
 * device, then hands them to an app chosen by the user through a send chooser. Two content-picker
 * launchers store the chosen URIs in photoUri and videoUri and update the matching add button, and
 * the remove buttons clear them again. When submit is tapped, send blocks an empty question;
 * otherwise sendEmail builds one ACTION_SEND_MULTIPLE intent from the current field text and
 * whichever URIs are still set.
 */
package com.calderio.lotusecho.ui

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.databinding.ActivityFeedbackBinding
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.withGradientDrawableColor

class FeedbackActivity : BaseToolbarsActivity<ActivityFeedbackBinding>(R.layout.activity_feedback) {
    /**
     * The picture to attach; null means sendEmail adds no picture.
     */
    private var photoUri: Uri? = null

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the activity result API requires.
     */
    private val takePhoto: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri != null) {
            photoUri = uri
            mSubBinding.ivPictureAdd.setImageURI(uri)
            mSubBinding.tvPictureRemove.visibility = View.VISIBLE
        }
    }

    private var videoUri: Uri? = null

    private val takeVideo: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri != null) {
            videoUri = uri
            // A video gets a fixed icon rather than a preview; only its URI is kept for sending.
            mSubBinding.ivVideoAdd.setImageResource(R.drawable.ic_video)
            mSubBinding.tvVideoRemove.visibility = View.VISIBLE
        }
    }


    override fun initView() {
        super.initView()
        // The layout must give the submit button a GradientDrawable background, or this cast
        // throws ClassCastException.
        val gradientDrawable = mSubBinding.tvSubmit.background as GradientDrawable
        gradientDrawable.setColor(LPBleHelper.systemBlue)
    }

    override fun initListener() {
        mSubBinding.ivPictureAdd.setOnClickListener { showLocalPicture() }
        mSubBinding.ivVideoAdd.setOnClickListener { showLocalVideo() }

        mSubBinding.tvSubmit.setOnClickListener { send() }

        mSubBinding.tvPictureRemove.setOnClickListener {
            // Clearing the URI is what drops the picture from the next email; resetting the icon
            // only brings back the add prompt.
            photoUri = null
            mSubBinding.ivPictureAdd.setImageResource(R.drawable.ic_feedback_add)
            mSubBinding.tvPictureRemove.visibility = View.GONE
        }
        mSubBinding.tvVideoRemove.setOnClickListener {
            videoUri = null
            mSubBinding.ivVideoAdd.setImageResource(R.drawable.ic_feedback_add)
            mSubBinding.tvVideoRemove.visibility = View.GONE
        }
    }

    private fun showLocalVideo() {
        takeVideo.launch("video/*");
    }

    private fun showLocalPicture() = takePhoto.launch("image/*");


    private fun send() {
        // Only empty text blocks sending; TextUtils.isEmpty checks length, so a question of only
        // spaces still goes through.
        if (TextUtils.isEmpty(mSubBinding.etQuestion.text.toString())) {
            Toast.makeText(this, string(R.string.string_feedback_information), Toast.LENGTH_SHORT)
                .show()
        } else {
            sendEmail()
        }
    }

    private fun sendEmail() {
        val i = Intent(Intent.ACTION_SEND_MULTIPLE)
        val email = arrayOf("support@mail.example")
        val subject = string(R.string.string_feedback)
        // Example: question "App crashes" with contact "x" gives "App crashes", two newlines, then
        // the contact label joined directly to "x".
        var body = mSubBinding.etQuestion.text.toString()
        if (!TextUtils.isEmpty(mSubBinding.etContact.text.toString())) {
            val contact = string(R.string.string_feedback_contact_information)
            val contactDetails = mSubBinding.etContact.text.toString()
            body = "$body\n\n$contact$contactDetails"
        }
        i.putExtra(Intent.EXTRA_EMAIL, email)
        i.putExtra(Intent.EXTRA_SUBJECT, subject)
        i.putExtra(Intent.EXTRA_TEXT, body)
        // Attachments are optional; with neither picked, EXTRA_STREAM still carries an empty list.
        val uriList: MutableList<Uri> = ArrayList()
        if (photoUri != null) {
            uriList.add(photoUri!!)
        }
        if (videoUri != null) {
            uriList.add(videoUri!!)
        }
        i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList as ArrayList<Uri?>?)
        // A generic binary type lets the chooser offer any app that accepts attachments, not only
        // mail apps.
        i.type = "application/octet-stream"
        startActivity(
            Intent.createChooser(
                i,
                getString(R.string.string_feedback_please_select_email_to_send_feedback)
            )
        )
    }

    override fun initControlColor() {
        super.initControlColor()
        // The four section containers and the two add buttons each get their gradient background
        // tinted by the shared helper.
        mSubBinding.llQuestion .withGradientDrawableColor()
        mSubBinding.llContact .withGradientDrawableColor()
        mSubBinding.llPicture .withGradientDrawableColor()
        mSubBinding.llVideo .withGradientDrawableColor()
        mSubBinding.ivPictureAdd.withGradientDrawableColor()
        mSubBinding.ivVideoAdd.withGradientDrawableColor()
        mSubBinding.tvQuestion.setTextColor(LPBleHelper.normalColor())
        mSubBinding.etQuestion.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvContact.setTextColor(LPBleHelper.normalColor())
        mSubBinding.etContact.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvPicture.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvVideo.setTextColor(LPBleHelper.normalColor())
    }

    /**
     * The toolbar title uses the same string resource as the email subject.
     */
    override fun navigationTitle(): String = string(R.string.string_feedback)
}
