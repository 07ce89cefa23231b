/*
 * Drives the discussion forum through Robolectric against the stub ERP server: each test opens the
 * forum from the side menu with Social.open, then moves through its fragments (list, new post,
 * post view, answers, replies, awards, activity log), each of which is found with shown. Rows come
 * from the RecyclerViews through list and row and are read with text. Each user action is checked
 * twice: by what it puts on screen, and by the request body it sent to a fixed endpoint, which
 * sent returns for field checks. Social.serve("down") switches the stub to refusals, so the next
 * load ends in the server-error toast.
 */
package com.k12.postman.social

import android.view.View
import android.widget.TextView
import com.chinalwb.are.AREditText
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.discussionforum.ActivityLogFragment
import com.k12.postman.discussionforum.CreatePostAddTitleFragment
import com.k12.postman.discussionforum.CreatePostFragment
import com.k12.postman.discussionforum.GiveAwardFragment
import com.k12.postman.discussionforum.ViewAnswerFragment
import com.k12.postman.discussionforum.ViewDiscussionFragment
import com.k12.postman.discussionforum.ViewPostFragment
import com.k12.postman.discussionforum.ViewReplyFragment
import com.k12.postman.social.Social.click
import com.k12.postman.social.Social.list
import com.k12.postman.social.Social.pick
import com.k12.postman.social.Social.row
import com.k12.postman.social.Social.sent
import com.k12.postman.social.Social.shown
import com.k12.postman.social.Social.text
import com.k12.postman.social.Social.toast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.erp.ErpServer

/** The discussion forum, joined through ViewDiscussionListener, on erp/social/forum.json. */
@RunWith(RobolectricTestRunner::class)
class ForumTest {
    /**
     * Runs after every test, whether it passed or failed, so each test ends by shutting down the
     * stub ERP server it used.
     */
    @After fun stop() = ErpServer.stop()

    /** Posts of the student's grade and branch, a like, and a category without posts. */
    @Test fun browsePostsByCategoryAndLike() {
        val home = Social.open("Discussion Forum")
        val page = shown<ViewDiscussionFragment>(home).requireView()
        // the posts load at the start and again on the category spinner's first choice: each shows once
        pick(page.findViewById(R.id.spinner_category), "All")
        val post = row(list(page, R.id.rv_posts))
        // The item count proves that the two loads (at start and on the spinner's first choice)
        // did not add the same post twice.
        assertEquals(1, list(page, R.id.rv_posts).adapter!!.itemCount)
        // The seven row fields are read in this order: title, category, sub-category,
        // sub-sub-category, answer count, award count and like count.
        assertEquals(listOf("Why is the sky blue?", "Science", "Physics", "Optics", "1 Answers", "2 Awards", "4"),
            listOf(R.id.tv_post_title, R.id.tv_category_title, R.id.tv_sub_category_title, R.id.tv_sub_sub_category_title,
                R.id.tv_number_of_answer, R.id.tv_number_of_award, R.id.tv_like_count).map { text(post, it) })
        // A single post fits on one page, so the pager reads "1 of 1".
        assertEquals("1 of 1", text(page, R.id.tv_page))
        Screens.showsAll(home, "Why is the sky blue?", "1 of 1")
        click(post, R.id.iv_like)
        // A like on a post sends that post's id (31) as a string field.
        assertEquals("31", sent("POST", "/qbox/discussion/add_like/")["post"].asString)
        pick(page.findViewById(R.id.spinner_category), "Sports")
        // Picking a category reloads the list asynchronously, so the test polls until the
        // empty-list text becomes visible.
        Screens.waitFor { page.findViewById<View>(R.id.no_data_text_posts).takeIf { it.visibility == View.VISIBLE } }
        // With no posts the pager falls to "0 of 0", not "1 of 0".
        assertEquals("0 of 0", text(page, R.id.tv_page))
        Screens.showsAll(home, "No posts yet", "0 of 0")
        Social.serve("down")
        // With the stub refusing, this category choice's reload fails and the server-error toast
        // is shown.
        pick(page.findViewById(R.id.spinner_category), "Science")
        Screens.toast("The server could not be found. Please try again after some time!!")
    }

    /** Category, sub-category and title are asked for in turn; the post carries the rich text and an uploaded image. */
    @Test fun createPostWithImage() {
        val home = Social.open("Discussion Forum")
        click(shown<ViewDiscussionFragment>(home).requireView(), R.id.iv_add)
        val create = shown<CreatePostFragment>(home).requireView()
        // Next with nothing chosen is refused first by the category check.
        click(create, R.id.btn_next)
        assertEquals("Please Select category", toast())
        pick(create.findViewById(R.id.spinner_category), "Science")
        pick(create.findViewById(R.id.spinner_sub_category_one), "Physics")
        pick(create.findViewById(R.id.spinner_sub_category_two), "Optics")
        // All three category levels are now chosen, so the refusal moves on to the missing title.
        click(create, R.id.btn_next)
        assertEquals("Please Add title", toast())
        create.findViewById<TextView>(R.id.et_add_title).text = "Rainbows"
        Screens.showsAll(home, "Category", "Science", "Sub-category", "Physics", "Sub-sub-category", "Optics", "Rainbows", "Next")
        // With the categories and a title set, Next moves on to the rich-text editor.
        click(create, R.id.btn_next)

        val editor = shown<CreatePostAddTitleFragment>(home).requireView()
        editor.findViewById<AREditText>(R.id.arEditText).setText("How do they form?")
        Screens.showsAll(home, "How do they form?", "Post")
        // Inserting the image uploads it first; the upload request's file name ends in ".png".
        Social.insertImage(home, editor.findViewById(R.id.areToolbar), editor.findViewById(R.id.arEditText))
        assertTrue(sent("POST", "/qbox/academic/upload_jpg_file/")["files"].asString.endsWith(".png"))
        click(editor, R.id.btn_post)
        val post = sent("POST", "/qbox/discussion/posts/")
        // The category levels go out as ids in string fields, not as the names picked on the
        // spinners.
        assertEquals(listOf("Rainbows", "1", "5", "9"), listOf("title", "category", "sub_category", "sub_sub_category").map { post[it].asString })
        assertTrue(post["description"].asString.contains("How do they form?"))
        // After a successful post the screen goes back to the post list.
        shown<ViewDiscussionFragment>(home)
    }

    /** Read a post and answer it; answers, their likes, replies and a reply; an award (one must be chosen). */
    @Test fun readAnswerReplyAndAward() {
        val home = Social.open("Discussion Forum")
        click(row(list(shown<ViewDiscussionFragment>(home).requireView(), R.id.rv_posts)), R.id.tv_view_post)
        val view = shown<ViewPostFragment>(home).requireView()
        // Both texts are trimmed before comparing, so whitespace around the rendered content
        // doesn't matter.
        assertEquals(listOf("Ravi", "Light scatters"), listOf(R.id.tv_questioned_by, R.id.tv_content).map { text(view, it).trim() })
        Screens.showsAll(home, "Ravi", "Light scatters", "Write here", "Reply")
        // A reply with an empty editor is refused before any request is sent.
        click(view, R.id.btn_reply)
        assertEquals("Please enter your comment", toast())
        view.findViewById<AREditText>(R.id.arEditText).setText("Blue light scatters most")
        Social.insertImage(home, view.findViewById(R.id.areToolbar), view.findViewById(R.id.arEditText))
        click(view, R.id.btn_reply)
        val comment = sent("POST", "/qbox/discussion/comments/")
        assertEquals("31", comment["post_fk"].asString)
        assertTrue(comment["answer"].asString.contains("Blue light scatters most"))
        // The reply's answer field carries the rich text together with the uploaded image's media
        // path.
        assertTrue(comment["answer"].asString.contains("media/upload.png"))

        // The answer count on a post row opens the answers for that post.
        click(row(list(shown<ViewDiscussionFragment>(home).requireView(), R.id.rv_posts)), R.id.tv_number_of_answer)
        val answers = shown<ViewAnswerFragment>(home).requireView()
        val answer = row(list(answers, R.id.rv_comments))
        assertEquals(listOf("Meena", "Rayleigh scattering", "View 2 comments", "3"),
            listOf(R.id.tv_user_name, R.id.tv_comment, R.id.tv_view_comments, R.id.tv_number_of_likes).map { text(answer, it).trim() })
        Screens.showsAll(home, "Meena", "Rayleigh scattering", "View 2 comments", "Write comment")
        click(answer, R.id.iv_like_comment)
        // An answer's like sends the answer id 71 as a number, while a post like sends its id as a
        // string.
        assertEquals(71, sent("POST", "/qbox/discussion/AddCommentLike/")["comment"].asInt)
        // The "View 2 comments" link opens the replies to that answer.
        click(answer, R.id.tv_view_comments)
        assertEquals("Thanks!", text(row(list(shown<ViewReplyFragment>(home).requireView(), R.id.rv_replies)), R.id.tv_comment).trim())
        Screens.showsAll(home, "Comments", "Thanks!")
        home.onBackPressed()
        val again = row(list(shown<ViewAnswerFragment>(home).requireView(), R.id.rv_comments))
        // Write comment opens the reply box inside the same answer row.
        click(again, R.id.tv_write_comment)
        click(again, R.id.btn_reply)
        // An empty reply to an answer is refused with a wording unlike the one used for a post
        // reply.
        assertEquals("Please write your comment", toast())
        again.findViewById<TextView>(R.id.et_reply_to_comment).text = "Agreed"
        click(again, R.id.btn_reply)
        // The reply is tied to the answer through comment_fk, which is 71 as a string.
        assertEquals("71", sent("POST", "/qbox/discussion/replay/")["comment_fk"].asString)

        home.onBackPressed()
        // The award count on a post row opens the award screen for that post.
        click(row(list(shown<ViewDiscussionFragment>(home).requireView(), R.id.rv_posts)), R.id.tv_number_of_award)
        val award = shown<GiveAwardFragment>(home).requireView()
        assertEquals("Gold count = 1", text(award, R.id.tv_gold_count))
        Screens.showsAll(home, "Gold", "Gold count = 1", "Silver", "Bronze", "Add award")
        // Only Gold shows a count in this fixture; the Silver count view stays GONE.
        assertEquals(View.GONE, award.findViewById<View>(R.id.tv_silver_count).visibility)
        click(award, R.id.btn_add_award)
        // Adding an award with none selected is refused.
        assertEquals("Please select an Award to add an Award to this Post", toast())
        click(award, R.id.btn_silver)
        click(award, R.id.btn_add_award)
        // Silver goes out as award "2" for post "31", and after that the screen returns to the
        // post list.
        assertEquals(listOf("2", "31"), sent("POST", "/qbox/discussion/add_award_post/").let { listOf(it["award"].asString, it["post"].asString) })
        shown<ViewDiscussionFragment>(home)
    }

    /** The activity log lists the student's own posts and takes a like. */
    @Test fun activityLog() {
        val home = Social.open("Discussion Forum")
        click(shown<ViewDiscussionFragment>(home).requireView(), R.id.tv_activity_log)
        val post = row(list(shown<ActivityLogFragment>(home).requireView(), R.id.rv_posts))
        assertEquals("My question", text(post, R.id.tv_post_title))
        // On the student's own post the award slot reads "Give Award" and not a count.
        assertEquals("Give Award", text(post, R.id.tv_number_of_award))
        Screens.showsAll(home, "My question", "Give Award")
        click(post, R.id.iv_like)
        // A like from the activity log sends the logged post's id, 32.
        assertEquals("32", sent("POST", "/qbox/discussion/add_like/")["post"].asString)
        val again = Screens.recreated(home).apply { onBackPressed() } // the side menu shows its landing page over the restored screens
        // After being rebuilt, the activity log still opens a post from its first row.
        click(row(list(shown<ActivityLogFragment>(again).requireView(), R.id.rv_posts)), R.id.tv_view_post)
        shown<ViewPostFragment>(again)
    }
}
