/*
 * Applies a prepared result to a screen, with the task chosen by the integer kind. Kind 8 redraws
 * the main conversation list and prunes stale cache entries in the background. Kind 9 updates the
 * search results and their highlight. Kind 10 rebuilds the new-chat suggestion row. Any other kind
 * swaps one conversation in an adapter. The three untyped fields are cast differently for each
 * kind, so the creator must put matching types in matching slots or the run fails with a
 * ClassCastException.
 */
package app.dispatch2

import com.dalvilor.chat.activities.MainActivity
import com.dalvilor.chat.activities.NewChatActivity
import com.dalvilor.chat.models.SearchResult
import com.dalvilor.chat.models.SimpleContact
import app.binding.SuggestedContactBinding
import app.binding2.MainActivityAction
import app.binding2.SearchUpdateTask
import conversation.MainConversationsAdapter
import conversation.SearchResultsAdapter
import collections.CollectionUtils
import images.ImageLoader
import model.Conversation
import utils.ActivityUtils
import app.listeners.ContactClickListener
import callbacks.Action
import helpers.BackgroundExecutor
import ui.ViewVisibility
import android.widget.ImageView

/**
 * Runs one of several deferred tasks, selected by [kind], on the given arguments.
 */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            8 -> (first as MainActivity).apply {
                val results = second as ArrayList<Conversation>
                val oldResults = third as List<Conversation>
                // The list is refreshed at once; the conversations gone since the cached list are
                // then removed from the cache off the main thread.
                showConversations(results, false)
                // The filter keeps each cached conversation whose threadId appears in no new
                // result. For example, cached threads 1, 2 and 3 with new threads 2 and 3 pass
                // only thread 1 to the task.
                BackgroundExecutor.execute(
                    SearchUpdateTask(
                        this,
                        ActivityUtils.getConversationsDao(this),
                        CollectionUtils.toArrayList(oldResults.filter { old -> results.none { it.threadId == old.threadId } }),
                        0
                    )
                )
            }

            9 -> {
                val activity = first as MainActivity

                val results = second as ArrayList<SearchResult>
                val searchText = third as String

                // Exactly one of the results list and the placeholder is visible after these two
                // calls.
                ViewVisibility.showIf(activity.binding.searchResultsList, results.isNotEmpty())

                ViewVisibility.showIf(activity.binding.searchPlaceholder, results.isEmpty())

                // The adapter is created on the first delivery, with the text and results set
                // directly, so no refresh is needed in that branch.
                var currAdapter = activity.binding.searchResultsList.getAdapter()

                if (currAdapter == null) {
                    activity.binding.searchResultsList.adapter = SearchResultsAdapter(
                        activity,
                        activity.binding.searchResultsList,
                        MainActivityAction(activity, 6)
                    ).apply {
                        this.results = results

                        highlightText = searchText
                    }
                } else {
                    // List hash codes depend on their contents. When the contents differ, a copy
                    // is stored so the caller's list can change without affecting the adapter.
                    // When the contents match and the highlight is also unchanged, the method
                    // returns early and skips the refresh.
                    if (results.hashCode() != (currAdapter as SearchResultsAdapter).results.hashCode()) {
                        currAdapter.results = ArrayList(results)
                    } else if (currAdapter.highlightText == searchText) {
                        return
                    }

                    currAdapter.apply {
                        highlightText = searchText

                        refresh()
                    }
                }
            }

            // The callback in the third slot runs after the rows are built, including when there
            // are no suggestions.
            10 -> {
                (first as NewChatActivity).apply activity@{
                    // Old rows are cleared first so that repeated deliveries do not stack
                    // duplicates.
                    binding.suggestionsContainer.removeAllViews()
                    val suggestions = second as ArrayList<SimpleContact>

                    if (suggestions.isEmpty()) {
                        ViewVisibility.hide(binding.suggestionsLabel)
                        ViewVisibility.hide(binding.suggestionsScrollview)
                    } else {
                        ViewVisibility.show(binding.suggestionsLabel)
                        ViewVisibility.show(binding.suggestionsScrollview)
                    }

                    for (suggestion in suggestions) {
                        SuggestedContactBinding.inflate(layoutInflater).apply {
                            suggestedContactName.text = suggestion.name
                            // Rows for an activity that is already destroyed are skipped entirely:
                            // they are neither loaded nor added.
                            if (!isDestroyed) {
                                ImageLoader(this@activity, 3).load(
                                    suggestion.photoUri,
                                    avatarView as ImageView,
                                    suggestion.name,
                                    null
                                )
                                binding.suggestionsContainer.addView(relativeRoot)
                                relativeRoot
                                    .setOnClickListener(ContactClickListener(this@activity, 7, suggestion))
                            }
                        }
                    }
                }.also {
                    (third as Action).invoke()
                }
            }

            else -> (first as MainConversationsAdapter).apply {
                finishActionMode()
                // indexOf matches by equals. If the old conversation is not in the list, it
                // returns -1 and set throws an IndexOutOfBoundsException.
                val oldList = differ.currentList
                // Replace the old conversation with the new one in a copy of the list
                with(CollectionUtils.toArrayList(oldList)) {
                    set(indexOf(second as Conversation), third as Conversation)
                    // A new list instance is submitted because the differ ignores a resubmission
                    // of the list it already holds.
                    submitList(this, null)
                }
            }
        }
    }
}
