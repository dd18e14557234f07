/*
 * A zero-argument callback that deletes one entry from the month-details list when it runs. It
 * turns the list's string tag into a DeleteInfoType and passes that type, the row's adapter
 * position and the entry id to the adapter's active month-details view model.
 */
package app.adapter;

import com.ralratec.messmanager.app.data.api.dto.DeleteInfoType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteTypeAction implements Function0<Unit> {
  public final MonthDetailsAdapter owner;
  public final String tag;
  public final MonthDetailsAdapter.MonthDetailsViewHolder holder;
  public final Long id;

  public DeleteTypeAction(MonthDetailsAdapter owner, String tag, MonthDetailsAdapter.MonthDetailsViewHolder holder, Long id) {
    this.owner = owner;
    this.tag = tag;
    this.holder = holder;
    this.id = id;
  }

  @Override
  public final Unit invoke() {
    MonthDetailsAdapter owner = this.owner;
    String tag = this.tag;
    MonthDetailsAdapter.MonthDetailsViewHolder holder = this.holder;
    Long id = this.id;

    // Map the list tag to the kind of entry being deleted
    DeleteInfoType deleteInfoType = DeleteInfoType.NONE;
    // Any tag other than the four listed leaves the type as NONE. A null tag makes this switch
    // throw NullPointerException.
    switch (tag) {
      case "MEAL_TAG":
        deleteInfoType = DeleteInfoType.MEAL;
        break;
      case "COST_TAG":
        deleteInfoType = DeleteInfoType.MEAL_COST;
        break;
      case "OTHER_COST_TAG":
        deleteInfoType = DeleteInfoType.OTHER_COST;
        break;
      case "DEPOSIT_TAG":
        deleteInfoType = DeleteInfoType.DEPOSIT;
        break;
    }
    // The position is read from the holder when the action runs, not when it was built, so it
    // matches the row's place after any earlier inserts or removals.
    owner.getActiveMonthDetailsViewModel().deleteItem(holder.getBindingAdapterPosition(), id, deleteInfoType);
    return Unit.INSTANCE;
  }
}
