/*
 * Routes one click listener to three behaviours chosen by kind. owner, holder and input are kept
 * as untyped objects, and each branch casts them to what it needs. Kind 3 toggles an FAQ row open
 * or shut, and kind 2 passes the activity, config and player to
 * EarnCoinPlayerListener.playRandomVideo. Every other kind saves a note typed into a dialog. If
 * the constructor arguments do not match kind, the casts throw ClassCastException at click time.
 */
package app.faq

import app.adapter.FaqAdapter
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.ralratec.messmanager.app.Helper.Cache.NoteListDB
import com.ralratec.messmanager.app.Models.ModelAppConfig
import com.ralratec.messmanager.app.Models.NoteModel
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.models.MyQuestionAns
import com.ralratec.messmanager.app.views.activity.EarnCoinActivity
import com.ralratec.messmanager.app.views.activity.EarnCoinPlayerListener
import com.ralratec.messmanager.app.views.fragments.NotesOfflineFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ClickHandler : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            3 -> {
                val viewHolder = holder as FaqAdapter.FaqViewHolder
                val adapter = input as FaqAdapter
                val models = owner as MyQuestionAns

                // The open state lives on the model item, so a click on an open row closes it and
                // a click on a closed row opens it, with the arrow icon and answer visibility set
                // to match.
                if (models.expended) {
                    models.expended = false

                    viewHolder.binding.arrowDown.setImageDrawable(
                        ContextCompat.getDrawable(
                            adapter.context,
                            R.drawable.ic_arrow_drop_down
                        )
                    )
                    viewHolder.binding.questionAnswer.visibility = View.GONE
                } else {
                    models.expended = true

                    viewHolder.binding.arrowDown.setImageDrawable(
                        ContextCompat.getDrawable(
                            adapter.context,
                            R.drawable.ic_arrow_drop_down_alt
                        )
                    )
                    viewHolder.binding.questionAnswer.visibility = View.VISIBLE
                }
            }
            2 -> {
                val context = owner as EarnCoinActivity
                // holder may be null here, so the config is passed on as nullable.
                val videoId = holder as ModelAppConfig?
                val listener = input as YouTubePlayer
                EarnCoinPlayerListener.playRandomVideo(context, videoId, listener)
            }
            else -> {
                val fragment = owner as NotesOfflineFragment
                val editText = input as EditText
                val dialog = holder as AlertDialog

                // Trimming drops every leading and trailing char up to the space code, control
                // chars included; empty text is not rejected and still becomes a note.
                var text = editText.getText().toString().trim { it <= ' ' }

                //Convert To Key
                val key: String = System.currentTimeMillis().toInt().toString()


                //Prepare Data
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(
                    Date()
                )
                // The same trimmed text fills both the second and third arguments, and the date is
                // today's in yyyy-MM-dd form.
                val model =
                    NoteModel(key, text, text, date)

                //Add Note to List
                fragment.noteList.add(model)
                // The adapter is told of the append before the cache is cleared and rewritten from
                // the full noteList, so the stored copy is replaced rather than extended with only
                // the new note.
                fragment.noteAdapter.notifyDataSetChanged()

                //Reset Cache
                if (NoteListDB.getInstance(fragment.context).isAlreadyHaveNote) NoteListDB.getInstance(fragment.context).deleteNote()

                //Add Note to Cache
                NoteListDB.getInstance(fragment.context).addNote(fragment.noteList)
                Toast.makeText(fragment.context, "Note Added", Toast.LENGTH_SHORT).show()
                // The dialog closes only after the note is in both the list and the cache.
                dialog.dismiss()
            }
        }
    }

    val owner: Any
    val holder: Any?
    val input: Any
    val kind: Int

    /**
     * type becomes kind: 2 for video play, 3 for the FAQ toggle. The bazar day editor's save is
     * DatePickedListener.onSelect.
     */
    constructor(
        owner: Any, holder: Any?, input: Any,
        type: Int
    ) {
        this.owner = owner
        this.holder = holder
        this.input = input
        this.kind = type
    }

    /**
     * Kind 4 matches no case in onClick, so this constructor always leads to the note-saving
     * branch.
     */
    constructor (
        fragment: NotesOfflineFragment,
        text: EditText, dialog: AlertDialog
    ) {
        this.owner = fragment
        this.holder = dialog
        this.input = text
        this.kind = 4
    }
}
