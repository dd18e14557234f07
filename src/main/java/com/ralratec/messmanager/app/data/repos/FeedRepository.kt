/*
 * Wraps the feed calls of the ApiRetrofit client so that each one returns an ApiState instead of
 * throwing an Exception. Every method follows the same path: it awaits one api call, checks the
 * response's error flag, and returns Success or Error. On Success it carries either the response
 * payload or just true, along with the server message. On failure it logs under TAG and returns
 * Error with a text message. The class keeps no state besides api and TAG, so its methods need no
 * call order.
 */
package com.ralratec.messmanager.app.data.repos

import android.util.Log

import com.ralratec.messmanager.app.data.ApiState
import com.ralratec.messmanager.app.data.api.ApiRetrofit
import com.ralratec.messmanager.app.data.api.dto.ApiResponse
import com.ralratec.messmanager.app.data.api.dto.SinglePostDto
import com.ralratec.messmanager.app.data.api.req_model.feed.AddToLetOrTextPost
import com.ralratec.messmanager.app.data.models.feed.MyComment
import com.ralratec.messmanager.app.data.models.feed.MyFeedPost

import java.util.ArrayList

class FeedRepository(private val api: ApiRetrofit) {
    /**
     * Every Log.d line here uses this tag and also names the calling method, so the log shows
     * which call failed.
     */
    private val TAG = "FeedRepository"

    /**
     * page defaults to 1 and singleMem to null, and singleMem is passed to the api under the name
     * single_mem.
     */
    suspend fun getFeedPostList(page: Int = 1, singleMem: String? = null): ApiState<ArrayList<MyFeedPost>> {

        try {
            val response = api.getFeedPost(page = page, single_mem = singleMem)

            if (!response.error) {
                // If error is false but response is null, the !! throws a NullPointerException.
                // The catch below turns that into an Error carrying the exception's message.
                return ApiState.Success(response.response!!, response.message)
            } else {
                Log.d(TAG, "getFeedPostList: ${response.message}")
                // A string template turns a null message into the text "null", so Error always
                // gets a non-null string.
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            Log.d(TAG, "getFeedPostList: ${e.message}")
            // This catch covers anything the api call throws, and also the !! failure above. If
            // e.message is null, the caller receives "null".
            return ApiState.Error("${e.message}")
        }
    }

    /**
     * Same pattern as getFeedPostList, except the payload is one SinglePostDto.
     */
    suspend fun getSinglePost(postId: Long): ApiState<SinglePostDto> {
        try {
            val response = api.getSinglePost(postId=postId)

            if (!response.error) {
                return ApiState.Success(response.response!!, response.message)
            } else {
                Log.d(TAG, "getSinglePost: ${response.message}")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            Log.d(TAG, "getSinglePost: ${e.message}")
            return ApiState.Error("${e.message}")
        }
    }

    suspend fun addPost(post: AddToLetOrTextPost): ApiState<Boolean> {
        try {
            val response = api.addPost(post)

            if (!response.error) {
                // The response payload is not read here. Success always holds true, and a failure
                // shows up only as ApiState.Error, never as Success(false).
                return ApiState.Success(true, response.message)
            } else {
                Log.d(TAG, "addPost: ${response.message}")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            Log.d(TAG, "addPost: ${e.message}")
            return ApiState.Error("${e.message}")
        }
    }

    suspend fun deletePost(postId: Long): ApiState<Boolean> {
        try {

            // postId is passed by name, as in every api call in this class.
            val response = api.deletePost(postId = postId)

            if (!response.error) {
                return ApiState.Success(true, response.message)
            } else {
                Log.d(TAG, "deletePost: ${response.message}")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            Log.d(TAG, "deletePost: ${e.message}")
            return ApiState.Error("${e.message}")
        }
    }

    /**
     * The API decides whether this call counts as a like or an unlike.
     */
    suspend fun likeOrUnlikePost(ownerId: String,postId: Long): ApiState<Boolean> {
        try {

            // Both ids are passed by name, so the order of ownerId and postId here does not need
            // to match the api's parameter order.
            val response = api.addLikeOrUnlike(ownerId = ownerId, postId = postId)

            if (!response.error) {
                return ApiState.Success(true, response.message)
            } else {
                Log.d(TAG, "likeOrUnlikePost: ${response.message}")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            Log.d(TAG, "likeOrUnlikePost: ${e.message}")
            return ApiState.Error("${e.message}")
        }
    }

    /**
     * parentId and reqOwner default to null, so a plain comment needs only postId, commentText and
     * postOwner.
     */
    suspend fun addComment(parentId: String? = null, postId: Long, commentText: String, postOwner: String, reqOwner: String? = null): ApiState<Boolean> {
        try {
            // All five arguments are named, so parentId coming first in this signature does not
            // shift its position in the api call.
            val response = api.addComment(postId = postId, parentId = parentId, commentText = commentText, postOwner = postOwner, reqOwner = reqOwner)

            if (!response.error) {
                return ApiState.Success(true, response.message)
            } else {
                Log.d(TAG, "addComment: ${response.message}")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            Log.d(TAG, "addComment: ${e.message}")
            return ApiState.Error("${e.message}")
        }
    }






    suspend fun getReplyList(commentId: Long): ApiState<ArrayList<MyComment>> {

        try {
            // The comment id is sent as idParent.
            val response = api.getReplyList(idParent = commentId)

            if (!response.error) {
                // As in getFeedPostList, a null payload with error false reaches the catch as a
                // NullPointerException.
                return ApiState.Success(response.response!!, response.message)
            } else {
                Log.d(TAG, "getReplyList: ${response.message}")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            Log.d(TAG, "getReplyList: ${e.message}")
            return ApiState.Error("${e.message}")
        }
    }

    /**
     * Reports only true or Error, like the other delete and add calls.
     */
    suspend fun deleteComment(commentId: Long): ApiState<Boolean> {
        try {
            val response = api.deleteComment(commentId = commentId)

            if (!response.error) {
                return ApiState.Success(true, response.message)
            } else {
                Log.d(TAG, "deleteComment: ${response.message}")
                return ApiState.Error("${response.message}")
            }

        } catch (e: Exception) {
            Log.d(TAG, "deleteComment: ${e.message}")
            return ApiState.Error("${e.message}")
        }
    }


}
