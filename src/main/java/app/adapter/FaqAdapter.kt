/*
 * Shows a list of question and answer items as inflated FAQ rows, where each row's answer
 * visibility and arrow drawable follow the item's expended flag. The adapter reads qList by
 * reference at bind time, so the caller's list and getItemCount stay in step with what is drawn. A
 * click on a row builds a ClickHandler from the item, its holder, this adapter and the number 3.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.faq.ClickHandler
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.models.MyQuestionAns
import com.ralratec.messmanager.app.databinding.LayoutFaqBinding

class FaqAdapter(val context: Context, val qList: ArrayList<MyQuestionAns>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class FaqViewHolder(val binding: LayoutFaqBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            LayoutFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }

    /**
     * The holder cast holds because onCreateViewHolder only ever returns FaqViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FaqViewHolder).binding.apply {
            questionText.text = qList[position].question
            questionAnswer.text = qList[position].answer
            // A recycled row takes this item's expanded state, not the previous item's.
            questionAnswer.visibility = if (qList[position].expended) View.VISIBLE else View.GONE
            arrowDown.setImageDrawable(ContextCompat.getDrawable(context,
                if (qList[position].expended) R.drawable.ic_arrow_drop_down_alt else R.drawable.ic_arrow_drop_down))
            faqLayoutId.setOnClickListener(ClickHandler(qList[position], holder, this@FaqAdapter, 3))

        }
    }

    override fun getItemCount() = qList.size
}
