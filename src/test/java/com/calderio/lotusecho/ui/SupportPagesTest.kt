/*
 * Tests the pages reached from Settings. These are share with its list of other apps and their
 * details, feedback sent as an email with an optional photo and video, and about with the version
 * and privacy link. Each test clicks a Settings row, then follows the started activity with
 * Lamp.opened or reads the started intent with Lamp.nextStart. Pickers are answered with
 * receiveResult on the feedback shadow, so the screen gets a content URI as if the user had chosen
 * a file.
 */
package com.calderio.lotusecho.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class SupportPagesTest {

    private lateinit var settings: SettingActivity

    @Before
    fun setUp() {
        Lamp.bluetoothOn()
        settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    @Test
    fun shareLeadsToTheOtherAppsAndTheirDetails() {
        settings.findViewById<View>(R.id.rl_share).performClick()
        val share = Lamp.opened<ShareActivity>(settings)
        assertEquals(View.VISIBLE, share.findViewById<View>(R.id.ll_or).visibility)
        share.findViewById<View>(R.id.tv_other_app).performClick()
        val others = Lamp.opened<OtherAppShareActivity>(share)
        val list = others.findViewById<RecyclerView>(R.id.rv_list)
        // The other-apps list has three entries; row 2 is checked by name and then opened.
        assertEquals(3, list.adapter!!.itemCount)
        val row = Lamp.row(list, 2)
        assertEquals("Magic Lantern", row.findViewById<TextView>(R.id.tv_name).text)
        row.findViewById<View>(R.id.ll_item).performClick()

        val details = Lamp.opened<ShareDetailsActivity>(others)
        assertEquals("Magic Lantern", details.findViewById<TextView>(R.id.tvTitle).text)
        val picture = details.findViewById<View>(R.id.fl_container).findViewById<ImageView>(R.id.iv_img)
        // The details page shows that app's title and a picture created from its drawable
        // resource.
        assertEquals(R.drawable.ic_share_magic_lantern, shadowOf(picture.drawable).createdFromResId)
    }

    @Test
    fun feedbackGoesOutAsAnEmailWithPictureAndVideoButNotWithoutAQuestion() {
        settings.findViewById<View>(R.id.rl_feedback).performClick()
        val feedback = Lamp.opened<FeedbackActivity>(settings)
        // Submitting with no question shows a toast and starts nothing, so a question is required.
        feedback.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("Please describe the problem first", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(feedback).peekNextStartedActivity())

        // The user picks a photo and a video in the system's picker.
        val photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // A 40 by 40 JPEG is registered as the stream for the photo URI so the screen can read it;
        // the video URI has no registered stream.
        shadowOf(Lamp.app.contentResolver).registerInputStream(photo, ByteArrayInputStream(jpeg.toByteArray()))
        val video = Uri.parse("content://com.android.providers.media.documents/document/video%3A8")
        feedback.findViewById<View>(R.id.iv_picture_add).performClick()
        val photoPick = Lamp.nextStart(feedback)
        assertEquals("image/*", photoPick.intent.type)
        // The result answers the picker intent just started and carries the photo URI as its data.
        shadowOf(feedback).receiveResult(photoPick.intent, Activity.RESULT_OK, Intent().setData(photo))
        feedback.findViewById<View>(R.id.iv_video_add).performClick()
        val videoPick = Lamp.nextStart(feedback)
        assertEquals("video/*", videoPick.intent.type)
        shadowOf(feedback).receiveResult(videoPick.intent, Activity.RESULT_OK, Intent().setData(video))
        feedback.findViewById<EditText>(R.id.et_question).setText("The lamp flickers")
        feedback.findViewById<EditText>(R.id.et_contact).setText("ann@example.org")
        feedback.findViewById<View>(R.id.tv_submit).performClick()

        // The mail is wrapped in a chooser; the inner ACTION_SEND_MULTIPLE intent holds the
        // support address, the text and both URIs, photo first.
        val chooser = Lamp.nextStart(feedback).intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertEquals(listOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The text is the question, a blank line, then Contact: followed by the entered contact.
        assertEquals("The lamp flickers\n\nContact: ann@example.org", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf(photo, video), mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun aboutShowsTheVersionAndThePrivacyLinkOpensTheBrowser() {
        settings.findViewById<View>(R.id.rl_about).performClick()
        val about = Lamp.opened<AboutActivity>(settings)
        assertEquals("Version 1.0", about.findViewById<TextView>(R.id.tv_version).text)
        about.findViewById<View>(R.id.tv_privacy_policy).performClick()

        // The privacy link starts an ACTION_VIEW intent with the policy address as its data.
        val web = Lamp.nextStart(about).intent
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("http://www.vendor.example/privacy-policy/", web.dataString)
    }

    @Test
    fun aRemovedVideoStaysOutOfTheMail() {
        settings.findViewById<View>(R.id.rl_feedback).performClick()
        val feedback = Lamp.opened<FeedbackActivity>(settings)
        val video = Uri.parse("content://com.android.providers.media.documents/document/video%3A8")
        feedback.findViewById<View>(R.id.iv_video_add).performClick()
        shadowOf(feedback).receiveResult(Lamp.nextStart(feedback).intent, Activity.RESULT_OK, Intent().setData(video))
        // Removing the video before submit must keep its URI out of EXTRA_STREAM; the stream list
        // itself must still be present, as !! fails the test otherwise.
        feedback.findViewById<View>(R.id.tv_video_remove).performClick()
        feedback.findViewById<EditText>(R.id.et_question).setText("No sound mode")
        feedback.findViewById<View>(R.id.tv_submit).performClick()

        val mail = Lamp.nextStart(feedback).intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // With no contact entered, the text is only the question, with no Contact line.
        assertEquals("No sound mode", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.contains(video))
    }
}
