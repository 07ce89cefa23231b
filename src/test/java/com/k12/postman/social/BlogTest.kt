/*
 * Drives the blog screens through Robolectric against the ErpServer stub, and every test follows
 * the same path. It opens a host through Social, finds a tab's fragment view with tab, and reads
 * rows and text with the Social helpers. It then asserts on what the stub received. fill sets
 * every field the write screen validates, so both the draft and the published blog reuse it.
 * ErpServer.stop runs after each test, so requests recorded in one test are not seen by the next.
 */
package com.k12.postman.social

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.chinalwb.are.AREditText
import com.google.android.material.tabs.TabLayout
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.BlogsNewUI.BlogsFragment
import com.k12.postman.BlogsNewUI.MyBlogsFragment
import com.k12.postman.BlogsNewUI.PreviewActivity
import com.k12.postman.BlogsNewUI.PublishedBlogsFragment
import com.k12.postman.BlogsNewUI.ViewBlogNewUIActivity
import com.k12.postman.BlogsNewUI.WriteBlogActivity
import com.k12.postman.academic.Academic
import com.k12.postman.social.Social.click
import com.k12.postman.social.Social.list
import com.k12.postman.social.Social.pick
import com.k12.postman.social.Social.row
import com.k12.postman.social.Social.sent
import com.k12.postman.social.Social.text
import com.k12.postman.social.Social.toast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.erp.ErpServer

/** Blogs (drawer "Blogs" and the old ViewBlogNewUIActivity), writing, editing and deleting, on erp/social/blogs.json. */
@RunWith(RobolectricTestRunner::class)
class BlogTest {
    @After fun stop() = ErpServer.stop()

    /**
     * Searches the top-level fragments and one level of their children, since the blog tabs sit in
     * a child fragment manager. The lambda yields null until the first fragment of type T has a
     * view, and that is what waitFor is given to wait on. reified T lets the is check work on the
     * generic type.
     */
    private inline fun <reified T : Fragment> tab(host: AppCompatActivity): View = Screens.waitFor {
        (host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it })
            .firstOrNull { it is T }?.view }

    /**
     * Social.shown is used only for its wait on BlogsFragment; also hands back the activity, so
     * callers get the host rather than the fragment.
     */
    private fun blogs(): NewSideMenuActivity = Social.open("Blogs").also { Social.shown<BlogsFragment>(it) }

    /**
     * Choosing the "Others" genre is what makes genre_Title required, as the validation test
     * shows, so the other-genre text is always filled here too.
     */
    private fun fill(write: Activity, title: String) {
        write.findViewById<TextView>(R.id.blog_Title).text = title
        pick(write.findViewById(R.id.spinner_subjectList), "Maths")
        pick(write.findViewById(R.id.spinner_blogGenreList), "Others")
        write.findViewById<TextView>(R.id.genre_Title).text = "Haiku"
        write.findViewById<AREditText>(R.id.areTextBlogContent).setText("Leaves fall")
    }

    /** My blogs and published blogs, a like and an unlike, and the preview of a published blog. */
    @Test fun myAndPublishedBlogsLikeAndPreview() {
        val home = blogs()
        val mine = row(list(tab<MyBlogsFragment>(home), R.id.myBlogs_rv))
        assertEquals(listOf("My Poem", "Genre : Poem", "Status: Drafted", "2 Like"),
            listOf(R.id.tv_title, R.id.tv_genre, R.id.tv_drafted, R.id.tv_likes).map { text(mine, it) })
        Screens.showsAll(home, "My Poem", "Status: Drafted")
        val published = list(tab<PublishedBlogsFragment>(home), R.id.pub_recycleView)
        val song = row(published, 0)
        assertEquals(listOf("Sky Song", "Meena S", "Main", "Genre : Poem", "5"),
            listOf(R.id.OC_title, R.id.OC_author, R.id.Oc_BranchName, R.id.OC_genre, R.id.OC_likes).map { text(song, it).trim() })
        // Selecting the second tab puts the published list on screen, so showsAll can find its
        // texts.
        home.findViewById<TabLayout>(R.id.my_published_tabLayout).getTabAt(1)!!.select()
        Screens.showsAll(home, "Sky Song", "Meena S")
        click(song, R.id.OC_likeButton)
        // takeIf yields null until the count reads 6, one above the row's 5, so waitFor waits for
        // the row to redraw after the like.
        Screens.waitFor { text(song, R.id.OC_likes).takeIf { it == "6" } }
        val rain = row(published, 1)
        // An Others genre shows its free-text type in parentheses, trailing space included.
        assertEquals("Genre : Others( Haiku) ", text(rain, R.id.OC_genre))
        click(rain, R.id.OC_likeButton)
        // Dropping to 0 shows that this tap was an unlike of a blog already liked.
        Screens.waitFor { text(rain, R.id.OC_likes).takeIf { it == "0" } }
        // A like and an unlike go to the same endpoint, once each and in tap order: blog 12, then
        // blog 13.
        assertEquals(listOf(12, 13), ErpServer.received("POST", "/qbox/academic/blog/like_blog/").map { it.asJsonObject["blog_id"].asInt })

        click(song, R.id.published_card)
        // Academic.next gets the activity that the card tap started from home.
        val preview = Academic.next<PreviewActivity>(home)
        Screens.showsAll(preview, "Sky Song", "The sky sings")
        assertEquals(listOf("Sky Song", "Author : Meena S", "The sky sings", "Close"),
            listOf(R.id.tv_blogTitle, R.id.tv_author, R.id.tv_content, R.id.okTV).map { text(preview.window.decorView, it).trim() })
        preview.findViewById<View>(R.id.okTV).performClick()
        assertTrue(preview.isFinishing)
    }

    /** The title search, the next page of my blogs, and a published-blogs scope without blogs. */
    @Test fun blogSearchPagesAndScope() {
        val home = blogs()
        val my = tab<MyBlogsFragment>(home)
        val rv = list(my, R.id.myBlogs_rv)
        row(rv)
        // The page label reaching "2 of 2" shows that the stub serves two pages of my blogs.
        click(my, R.id.iv_nextindex)
        Screens.waitFor { text(my, R.id.tv_page).takeIf { it == "2 of 2" } }
        assertEquals("Second Poem", text(row(rv), R.id.tv_title))
        // A search for "prose" matches no title and empties the list; cancel then restores the
        // single row of the current page.
        my.findViewById<TextView>(R.id.search_blog).text = "prose"
        click(my, R.id.btn_search)
        assertEquals(0, rv.adapter!!.itemCount)
        click(my, R.id.btn_cancel)
        assertEquals(1, rv.adapter!!.itemCount)

        val pub = tab<PublishedBlogsFragment>(home)
        row(list(pub, R.id.pub_recycleView))
        // Opening the filter, ticking the branch box and applying it narrows the scope to one
        // where the stub has no blogs, so the empty-state text turns visible.
        click(pub, R.id.pubBlogs_filter)
        click(pub, R.id.branch_checkbox)
        click(pub, R.id.applyFilter)
        Screens.waitFor { pub.findViewById<View>(R.id.noDataDiaryText).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(0, list(pub, R.id.pub_recycleView).adapter!!.itemCount)
    }

    /** The old blogs screen shows the same two tabs. */
    @Test fun oldBlogsScreen() {
        Social.home()
        // The old screen is built straight after Social.home and reads the same fixture as the
        // drawer screen.
        val old = Robolectric.buildActivity(ViewBlogNewUIActivity::class.java).setup().get()
        assertEquals("My Poem", text(row(list(tab<MyBlogsFragment>(old), R.id.myBlogs_rv)), R.id.tv_title))
        assertEquals("Sky Song", text(row(list(tab<PublishedBlogsFragment>(old), R.id.pub_recycleView)), R.id.OC_title))
        Screens.showsAll(old, "My Poem")
    }

    /** Every required field is marked; a draft and a published blog with thumbnail and an inline image. */
    @Test fun writeBlogAsDraftAndPublish() {
        val home = blogs()
        click(tab<MyBlogsFragment>(home), R.id.writeBlog)
        val write = Academic.next<WriteBlogActivity>(home)
        // a new blog is drafted, previewed or submitted, not updated
        assertFalse("Update" in Screens.showsAll(write, "Blog title", "Select Subject", "Select Genre", "Write your blog here", "Submit"))
        // With "Others" picked, a bare Submit raises three field errors, and the subject spinner
        // stays on its prompt.
        pick(write.findViewById(R.id.spinner_blogGenreList), "Others")
        click(write.window.decorView, R.id.btn_Submit)
        assertEquals(listOf("Please enter a title", "Please enter others Genre.", "Please enter blog content."),
            listOf(R.id.blog_Title, R.id.genre_Title, R.id.areTextBlogContent).map { write.findViewById<TextView>(it).error.toString() })
        assertEquals("Select Subject", (write.findViewById<Spinner>(R.id.spinner_subjectList).selectedView as TextView).text)
        fill(write, "Autumn")
        // The image dialog's gallery button leads to an ACTION_GET_CONTENT pick, after which the
        // thumbnail view becomes visible.
        click(write.window.decorView, R.id.btn_uploadImage)
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.button_gallery)
        Social.pickPhoto(write, Intent.ACTION_GET_CONTENT)
        assertEquals(View.VISIBLE, write.findViewById<View>(R.id.img_display).visibility)
        Social.insertImage(write, write.findViewById(R.id.arv_toolbar), write.findViewById(R.id.areTextBlogContent))
        click(write.window.decorView, R.id.btn_Draft)
        val draft = sent("POST", "/qbox/academic/blog/create_blog/")
        // In the fixture, Maths maps to subject mapping 11 and Others to genre 2; the draft button
        // sends is_drafted "True".
        assertEquals(listOf("Autumn", "11", "2", "Haiku", "True"),
            listOf("title", "subjectmapping_id", "genre_id", "genre_type", "is_drafted").map { draft[it].asString })
        assertTrue(draft["thumbnail"].asString.endsWith(".png"))
        Screens.toast("Blog drafted successfully.")
        assertTrue(write.isFinishing)

        // A fresh write screen for the publish path; its request is the test's second create_blog
        // POST, hence the 2 passed to sent.
        val publish = Robolectric.buildActivity(WriteBlogActivity::class.java).setup().get()
        fill(publish, "Winter")
        click(publish.window.decorView, R.id.btn_Submit)
        assertEquals("False", sent("POST", "/qbox/academic/blog/create_blog/", 2)["is_drafted"].asString)
        Screens.toast("Blog submitted successfully.")
    }

    /** Edit my blog (new title, a photo from the camera) and delete it. */
    @Test fun editAndDeleteMyBlog() {
        val home = blogs()
        val my = tab<MyBlogsFragment>(home)
        click(row(list(my, R.id.myBlogs_rv)), R.id.blog_edit)
        val edit = Academic.next<WriteBlogActivity>(home)
        assertEquals("Edit a Blog", text(edit.window.decorView, R.id.tv_title))
        // The genre spinner is awaited until "Poem" is selected, and only then are the subject and
        // the content read.
        Screens.waitFor { edit.findViewById<Spinner>(R.id.spinner_blogGenreList).selectedItem?.takeIf { it == "Poem" } }
        assertEquals("Maths", edit.findViewById<Spinner>(R.id.spinner_subjectList).selectedItem)
        assertEquals("Leaves fall", text(edit.window.decorView, R.id.areTextBlogContent).trim())
        edit.findViewById<TextView>(R.id.blog_Title).text = "My Poem, revised"
        Screens.showsAll(edit, "Edit a Blog", "My Poem, revised", "Update")
        // Camera permission is granted first, so the camera button goes straight on to the capture
        // intent.
        shadowOf(edit.application).grantPermissions(Manifest.permission.CAMERA)
        click(edit.window.decorView, R.id.btn_uploadImage)
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.button_camera)
        Social.pickPhoto(edit, MediaStore.ACTION_IMAGE_CAPTURE)
        click(edit.window.decorView, R.id.btn_update)
        // An edit is sent as PUT to the same create_blog path and carries the blog's id, 21.
        val update = sent("PUT", "/qbox/academic/blog/create_blog/")
        assertEquals(listOf("21", "My Poem, revised", "False"), listOf("id", "title", "is_drafted").map { update[it].asString })
        assertTrue(update["thumbnail"].asString.endsWith(".png"))
        Screens.toast("Blog updated successfully")

        val rv = list(my, R.id.myBlogs_rv)
        click(row(rv), R.id.blog_delete)
        // Deleting needs the dialog's confirm button; the list then empties, and exactly one
        // DELETE reaches the stub.
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.delete_blog)
        Screens.waitFor { rv.adapter!!.itemCount.takeIf { it == 0 } }
        assertEquals(1, ErpServer.received("DELETE", "/qbox/academic/blog/create_blog/").size)
    }
}
