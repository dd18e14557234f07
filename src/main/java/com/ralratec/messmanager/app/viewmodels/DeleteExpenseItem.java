/*
 * Immutable ViewEvent that carries one list position, pos. Equality and hashing depend on pos
 * alone, so two instances made with the same position are interchangeable as keys or in
 * comparisons.
 */
package com.ralratec.messmanager.app.viewmodels;

import com.ralratec.messmanager.app.data.ViewEvent;

public final class DeleteExpenseItem implements ViewEvent {
    
    public final int pos;
    
    @Override
    public final String toString() {
        return "DeleteExpenseItem(pos=" + this.pos + ')';
    }
    
    @Override
    public final int hashCode() {
        // The hash is pos itself, so pos 3 hashes to 3, consistent with equals comparing only pos.
        return this.pos;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeleteExpenseItem) {
                DeleteExpenseItem item = (DeleteExpenseItem) other;
                if (this.pos == item.pos) {
                    return true;
                }
            }
            
            return false;
        } else {
            return true;
        }
    }
    
    public DeleteExpenseItem(int pos) {
        this.pos = pos;
    }
}
