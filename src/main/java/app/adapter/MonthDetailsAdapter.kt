/*
 * Binds one month's entries to rows, where the tag given at construction picks the entry type:
 * MyMeal, MyDeposit, MyMealCost or MyOtherCost. Each row shows the amount, the day of month and a
 * formatted date from created_at, plus cost details for the two cost tags. Edit and delete buttons
 * appear only for a writable adapter used by the month's manager, and delete also needs a zero
 * amount. Edits come back through onUpdateClick, which swaps the list entry and forwards it to the
 * listener.
 */
package app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.classes.EditPresentMonthDetails
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.models.mess.MyDeposit
import com.ralratec.messmanager.app.data.models.mess.MyMeal
import com.ralratec.messmanager.app.data.models.mess.MyMealCost
import com.ralratec.messmanager.app.data.models.mess.MyOtherCost
import com.ralratec.messmanager.app.viewmodels.ActiveMonthDetailsViewModel
import com.ralratec.messmanager.app.views.fragments.MemProfileDialogClickListener
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * allInfoArrayList must hold only the type matching tag; onBindViewHolder and onUpdateClick cast
 * each element and throw ClassCastException otherwise.
 */
class MonthDetailsAdapter(
    var context: Context,
    var allInfoArrayList: ArrayList<Any>,
    var tag: String, var readonly: Boolean, var listener: (Any, String, Int) -> Unit,
    var activeMonthDetailsViewModel: ActiveMonthDetailsViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  ,EditPresentMonthDetails.ShowBottomSheetDialog.BottomSheetListener{
    /**
     * Evaluated once at construction, so a later change of logged-in member or month manager does
     * not reach existing adapters.
     */
    var isNotManager = AuthLoginInfo.getMember()?.mem_id != MessMonthInfo.get()?.manager_id

    inner class MonthDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView
        var amountText: TextView
        var dateText: TextView
        var detailsText: TextView
        var memberNameText: TextView
        var labelText: TextView
        var detailsLabelText: TextView
        var firstDateText: TextView
        var editButton: ImageView
        var deleteButton: ImageView

        init {
            nameText = itemView.findViewById(R.id.uerNameID)
            amountText = itemView.findViewById(R.id.amountNumID)
            dateText = itemView.findViewById(R.id.ItemDateID)
            detailsText = itemView.findViewById(R.id.itemDetailsID)
            memberNameText = itemView.findViewById(R.id.userName)
            labelText = itemView.findViewById(R.id.amountNum)
            val dateLabelText: TextView = itemView.findViewById(R.id.Date)
            detailsLabelText = itemView.findViewById(R.id.itemDetails)
            firstDateText = itemView.findViewById(R.id.firstDateID)
            editButton = itemView.findViewById(R.id.editIndo_ID)
            deleteButton = itemView.findViewById(R.id.deleteInfo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_show_all_info_list, parent, false)
        return MonthDetailsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MonthDetailsViewHolder.
        val viewHolder = holder as MonthDetailsViewHolder
        Log.d("MonthDetailsAdapter", "tag=$tag, onBindViewHolder:" + allInfoArrayList.size)

        // created_at is expected as date, space, time in this pattern; formatter then keeps only
        // the two-digit day of month, so a created_at on the seventh of a month shows as 07.
        val simpleDateFormat01 = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
        val formatter: DateFormat = SimpleDateFormat("dd", Locale.ENGLISH)
        // amount and id stay 0.0 and 0 when tag matches no branch, which leaves the delete button
        // shown for writable adapters.
        var amount= 0.0
        var id: Long = 0

        if (tag == "MEAL_TAG") {
            val item = allInfoArrayList[position] as MyMeal
            id = item.id
            amount = item.amount

            viewHolder.nameText.text = item.mem_name
            viewHolder.labelText.text = "Meal : "
            viewHolder.amountText.text = "" + item.amount
            // On a parse failure firstDateText keeps whatever text the recycled row already had.
            try {
                val strDate = simpleDateFormat01.parse(item.created_at)
                viewHolder.firstDateText.text = formatter.format(strDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Only the part before the first space, the date, goes to Utils for display.
            viewHolder.dateText.text = formatDate(item.created_at.split(" ").toTypedArray()[0])

            // The last argument tells ActionClickListener which entry type it got: 1 meal, 2
            // deposit, 3 cost, 4 other cost.
            viewHolder.editButton.setOnClickListener(ActionClickListener(this, item, position, 1))
            // Meals and deposits have no details, so both details views are hidden.
            viewHolder.detailsLabelText.visibility = View.GONE
            viewHolder.detailsText.visibility = View.GONE
        }
        else if (tag == "DEPOSIT_TAG") {
            val item = allInfoArrayList[position] as MyDeposit
            id = item.id
            amount= item.amount
            viewHolder.nameText.text = item.mem_name
            viewHolder.labelText.text = "Deposit : "
            viewHolder.amountText.text = "" + item.amount

            try {
                val strDate = simpleDateFormat01.parse(item.created_at)
                viewHolder.firstDateText.text = formatter.format(strDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            viewHolder.dateText.text = formatDate(item.created_at.split(" ").toTypedArray()[0])

            viewHolder.editButton.setOnClickListener(ActionClickListener(this, item, position, 2))
            viewHolder.detailsLabelText.visibility = View.GONE
            viewHolder.detailsText.visibility = View.GONE
        } else if (tag == "COST_TAG") {
            val cost = allInfoArrayList[position] as MyMealCost
            id = cost.id
            amount = cost.amount
            viewHolder.nameText.text = cost.mem_name
            viewHolder.labelText.text = "Cost : "
            viewHolder.amountText.text = "" + cost.amount

            try {
                val strDate = simpleDateFormat01.parse(cost.created_at)
                viewHolder.firstDateText.text = formatter.format(strDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            viewHolder.editButton.setOnClickListener(ActionClickListener(this, cost, position, 3))
            viewHolder.dateText.text = formatDate(cost.created_at.split(" ").toTypedArray()[0])
            viewHolder.detailsLabelText.text = "Details : "
            viewHolder.detailsText.text = cost.cost_details
        } else if (tag == "OTHER_COST_TAG") {
            val cost = allInfoArrayList[position] as MyOtherCost
            id = cost.id
            amount = cost.amount
            // Other costs carry no member, so both name views are hidden.
            viewHolder.memberNameText.visibility = View.GONE
            viewHolder.nameText.visibility = View.GONE
            viewHolder.labelText.text = "Amount : "
            viewHolder.amountText.text = "" + cost.amount
            // Defaults to now, so a created_at that fails to parse shows today's day of month
            // instead of keeping old text.
            var date: Date = Date()
            try {
                date = simpleDateFormat01.parse(cost.created_at)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            viewHolder.dateText.text = formatDate(cost.created_at.split(" ").toTypedArray()[0])
            viewHolder.firstDateText.text = (formatter.format(date))
            viewHolder.editButton.setOnClickListener(ActionClickListener(this, cost, position, 4))
            viewHolder.detailsLabelText.text = "Details : "
            viewHolder.detailsText.text = cost.cost_details
        }
        // Read-only adapters and non-manager users get neither button.
        if (readonly || isNotManager) {
            viewHolder.deleteButton.visibility = View.GONE
            viewHolder.editButton.visibility =
                if (amount == 0.0) View.GONE else View.GONE
        } else {
            viewHolder.deleteButton.visibility = View.VISIBLE
            viewHolder.editButton.visibility = View.VISIBLE
            // Entries can only be deleted while their amount is zero
            viewHolder.deleteButton.visibility =
                if (amount == 0.0) View.VISIBLE else View.GONE
        }
        // The delete listener is attached on every bind with this row's id and holder, even when
        // the button is hidden.
        viewHolder.deleteButton.setOnClickListener(MemProfileDialogClickListener(
            this, tag, viewHolder, id, 2))
    }

    /**
     * Used for dateText in every branch, always with only the date part of created_at.
     */
    fun formatDate(date: String): String {
        return Utils.getDateStringFromOnlyDateString(date)
    }

    override fun getItemCount(): Int {
        return allInfoArrayList.size
    }

    /**
     * Callback from the edit bottom sheet. The tag parameter shadows the field, and its branch
     * casts item to the matching type, so a mismatched item throws before the list changes. index
     * must lie inside the list. This method triggers no redraw itself; the updated triple is
     * forwarded to the constructor's listener.
     */
    override fun onUpdateClick(item: Any, tag: String, index: Int) {
        if (tag == "DEPOSIT_TAG") {
            val meal = item as MyDeposit
            allInfoArrayList[index] = meal
        } else if (tag == "OTHER_COST_TAG") {
            val cost = item as MyOtherCost
            allInfoArrayList[index] = cost
        } else if (tag == "MEAL_TAG") {
            val meal = item as MyMeal
            allInfoArrayList[index] = meal
        } else if (tag == "COST_TAG") {
            val cost = item as MyMealCost
            allInfoArrayList[index] = cost
        }
        listener(item, tag, index)
    }

}
