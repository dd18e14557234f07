/*
 * Runs feed requests for posts, comments, replies and likes against FeedRepository and reports
 * each outcome through one shared MutableStateFlow of MyDataState. Every public method launches a
 * coroutine on Dispatchers.IO, sets Loading, awaits one repository call, then maps
 * ApiState.Success to MyDataState.Success carrying an event object and ApiState.Error to
 * MyDataState.Error with its message. Any other ApiState variant falls into an empty else branch,
 * so the state stays at Loading. Because every operation writes the same flow, collectors see only
 * the latest value, and overlapping calls replace each other's results in the order they finish.
 */
package com.ralratec.messmanager.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.MyDataState
import com.ralratec.messmanager.app.data.api.req_model.feed.AddToLetOrTextPost
import com.ralratec.messmanager.app.data.models.feed.MyComment
import com.ralratec.messmanager.app.data.repos.FeedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * All network work goes through the injected repository; the view model itself keeps no results
 * beyond the current state value.
 */
class FeedViewModel(
    private val repo: FeedRepository
) : ViewModel() {

    /**
     * Starts as Empty and is written from IO threads by each launched coroutine, which
     * MutableStateFlow permits.
     */
    val state = MutableStateFlow<MyDataState>(MyDataState.Empty)

    /**
     * Refers to the same mutable object as state, so collectors using either name see identical
     * values and could also write to it.
     */
    val stateFlow = state

    init {
        // A Success stays in the StateFlow. Once its screen's collectors are gone, drop it, so a
        // re-created screen does not replay it.
        viewModelScope.launch { state.subscriptionCount.collect { if (it == 0 && state.value is MyDataState.Success) state.value = MyDataState.Empty } }
    }

    fun addComment(
        parent_id: String?,
        post_id: Long,
        comment_text: String,
        post_owner_id: String,
        comment_owner_id: String?
    ) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // Set before the request so a screen can show progress; it stays if the response is
            // neither Success nor Error.
            state.value = MyDataState.Loading
            // The repository is called first, and the logged-in member is read only after success,
            // so the !! below throws if AuthLoginInfo.member is null at that moment.
            val response = repo.addComment(parent_id, post_id, comment_text, post_owner_id, comment_owner_id)
            when (response) {
                is ApiState.Success -> {
                    // Local copy of the new comment (id not yet known) authored by the logged-in member
                    val comment = MyComment(
                        -1L,
                        post_id,
                        AuthLoginInfo.member?.mem_id!!,
                        AuthLoginInfo.member?.mem_name!!,
                        AuthLoginInfo.member?.mem_display_pic ?: "",
                        comment_text,
                        parent_id?.toLong(),
                        Utils.getCurrentDateAsString(),
                        0
                    )

                    // A null parent_id marks a top-level comment and anything else a reply. For
                    // example, parent_id "42" builds a comment whose parent field is 42L and emits
                    // CreateReplyEvent. A non-numeric parent_id makes toLong throw before this
                    // point.
                    val successEvent = if (parent_id == null) {
                        CreateCommentEvent(newComment = comment)
                    } else {
                        CreateReplyEvent(newComment = comment)
                    }
                    // The event carries the locally built comment, so the receiver gets its text,
                    // author and parent without another request.
                    state.value = MyDataState.Success(event = successEvent)
                }

                is ApiState.Error -> {
                    state.value = MyDataState.Error(message = response.message)
                }

                else -> {}
            }
        }
    }

    /**
     * The post object goes to the repository unchanged, and success reports a fixed
     * PostCreatedEvent instance that is built without any data from the new post.
     */
    fun createPost(post: AddToLetOrTextPost) {
        viewModelScope.launch(Dispatchers.IO) {
            state.value = MyDataState.Loading
            val response = repo.addPost(post)
            when (response) {
                is ApiState.Success -> {
                    state.value = MyDataState.Success(event = PostCreatedEvent.INSTANCE)
                }

                is ApiState.Error -> {
                    state.value = MyDataState.Error(message = response.message)
                }

                else -> {}
            }
        }
    }

    /**
     * isReply only chooses the success event; comments and replies are both removed through the
     * same repository call.
     */
    fun deleteComment(comment_id: Long, isReply: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            state.value = MyDataState.Loading
            val response = repo.deleteComment(comment_id)
            when (response) {
                is ApiState.Success -> {
                    // For example, isReply true reports the DeleteReplyEvent object itself, while
                    // false reports CommentDeletedEvent.INSTANCE.
                    val viewEvent = if (isReply) {
                        DeleteReplyEvent
                    } else {
                        CommentDeletedEvent.INSTANCE
                    }
                    state.value = MyDataState.Success(event = viewEvent)
                }

                is ApiState.Error -> {
                    state.value = MyDataState.Error(message = response.message)
                }

                else -> {}
            }
        }
    }

    /**
     * post_id goes only to the repository, and the success event is a shared instance that is
     * built without it.
     */
    fun deletePost(post_id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            state.value = MyDataState.Loading
            val response = repo.deletePost(post_id)
            when (response) {
                is ApiState.Success -> {
                    state.value = MyDataState.Success(event = DeletePostEvent.INSTANCE)
                }

                is ApiState.Error -> {
                    state.value = MyDataState.Error(message = response.message)
                }

                else -> {}
            }
        }
    }

    /**
     * page_num and for_single_mem are passed to the repository unchanged, and the returned data is
     * wrapped in GetAllPostEvent.
     */
    fun getAllFeedPost(
        page_num: Int,
        for_single_mem: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            state.value = MyDataState.Loading
            val response = repo.getFeedPostList(page_num, for_single_mem)
            when (response) {
                is ApiState.Success -> {
                    state.value = MyDataState.Success(
                        event = GetAllPostEvent(
                            posts = response.data
                        )
                    )
                }

                is ApiState.Error -> {
                    state.value = MyDataState.Error(message = response.message)
                }

                else -> {}
            }
        }
    }

    /**
     * The replies arrive in the same shared state, so any request started afterwards and finishing
     * later replaces the GetReplyListEvent.
     */
    fun getReplyList(parent_id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            state.value = MyDataState.Loading
            val response = repo.getReplyList(parent_id)
            when (response) {
                is ApiState.Success -> {
                    state.value = MyDataState.Success(
                        event = GetReplyListEvent(
                            replies = response.data
                        )
                    )
                }

                is ApiState.Error -> {
                    state.value = MyDataState.Error(message = response.message)
                }

                else -> {}
            }
        }
    }

    /**
     * The returned post is wrapped in GetSinglePostEvent. Like every other method here, it first
     * overwrites whatever Success value a collector has not yet read.
     */
    fun getSinglePost(postId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            state.value = MyDataState.Loading
            val response = repo.getSinglePost(postId)
            when (response) {
                is ApiState.Success -> {
                    state.value = MyDataState.Success(
                        event = GetSinglePostEvent(
                            post = response.data
                        )
                    )
                }

                is ApiState.Error -> {
                    state.value = MyDataState.Error(message = response.message)
                }

                else -> {}
            }
        }
    }

    /**
     * No like or unlike choice is passed, so which one happens is left to repo.likeOrUnlikePost.
     * The success event is a fixed instance that does not say which outcome occurred.
     */
    fun toggleLike(post_owner_id: String, post_id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            state.value = MyDataState.Loading
            val response = repo.likeOrUnlikePost(post_owner_id, post_id)
            when (response) {
                is ApiState.Success -> {
                    state.value = MyDataState.Success(event = LikeUnlikeEvent.INSTANCE)
                }

                is ApiState.Error -> {
                    state.value = MyDataState.Error(message = response.message)
                }

                else -> {}
            }
        }
    }
}
