/*
 * Turns discussion forum clicks into screen changes, showing each target fragment through the
 * activity's showfragment. Adding a post opens a category step whose next callback moves on to the
 * title step with the chosen category ids and title. The activity log opens with its own listener,
 * which sends view, award and answer clicks to the same fragments as the outer handlers, so both
 * lists behave alike.
 */
package com.k12.postman

import com.k12.postman.discussionforum.ActivityLogFragment
import com.k12.postman.discussionforum.CreatePostAddTitleFragment
import com.k12.postman.discussionforum.CreatePostFragment
import com.k12.postman.discussionforum.GiveAwardFragment
import com.k12.postman.discussionforum.ViewAnswerFragment
import com.k12.postman.discussionforum.ViewDiscussionFragment
import com.k12.postman.discussionforum.ViewPostFragment
import com.k12.postman.discussionforum.models.ForumPost

class ViewDiscussionListener(private val activity: NewSideMenuActivity) :
    ViewDiscussionFragment.IOnClickListener, ActivityLogFragment.IOnClickListener {
    override fun onClickAdd() {
        val fragment = CreatePostFragment(object : CreatePostFragment.IOnClickListener {
            override fun onNextClick(
                categoryId: String,
                subCategoryId: String,
                subSubCategoryId: String,
                title: String
            ) {
                // The activity's back handling runs before the title step is shown, so whatever it
                // dismisses is gone before the new screen appears.
                activity.onBackPressed()
                activity.showfragment(
                    CreatePostAddTitleFragment.newInstance(
                        categoryId,
                        subCategoryId,
                        subSubCategoryId,
                        title
                    )
                )
            }
        })
        activity.showfragment(fragment)
    }

    override fun onClickActivityLog() {
        val fragment = ActivityLogFragment(object : ActivityLogFragment.IOnClickListener {
            override fun onClickViewPost(item: ForumPost) {
                activity.showfragment(ViewPostFragment.newInstance(item))

            }

            override fun onClickGiveAward(item: ForumPost) {
                activity.showfragment(GiveAwardFragment.newInstance(item))
            }

            override fun onClickAnswer(item: ForumPost) {
                activity.showfragment(ViewAnswerFragment.newInstance(item))
            }
        })
        activity.showfragment(fragment)
    }

    /**
     * Each click builds a new fragment from the post; nothing is reused between clicks.
     */
    override fun onClickGiveAward(item: ForumPost) {
        val fragment = GiveAwardFragment.newInstance(item)
        activity.showfragment(fragment)
    }

    override fun onClickViewPost(item: ForumPost) {
        val fragment = ViewPostFragment.newInstance(item)
        activity.showfragment(fragment)
    }

    override fun onClickAnswer(item: ForumPost) {
        val fragment = ViewAnswerFragment.newInstance(item)
        activity.showfragment(fragment)

    }

}
