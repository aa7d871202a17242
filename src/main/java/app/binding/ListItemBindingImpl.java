/*
 * Keeps a list row's two texts in step with LiveData on its item. onFieldChange turns a value
 * change in slot 0 or 1 into a dirty bit. executeBindings snapshots the bits, re-registers the
 * affected LiveData on the current item, reads the values and writes the texts through
 * AppUtils.setTextIfChanged. The constructor itself sets no dirty bits and requests no rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AppUtils;
import app.strategy.WinLossViewModel;

import com.lorvenor.R;

/**
 * Shows two observed texts of the item: the profit text in stakeView and the recommended text in
 * historyView. Bit 1 is the recommended text and bit 2 the profit text.
 */
public final class ListItemBindingImpl extends ListItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public long mDirtyFlags;

    public ListItemBindingImpl(View root, RecyclerView recyclerView, TextView stakeView, TextView historyView) {
        super(root, recyclerView, stakeView, historyView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 0 is the recommended text and slot 1 the profit text, matching the
        // updateRegistration calls below. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemRecommendedText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeItemProfitText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemRecommendedText(MutableLiveData itemRecommendedText, int fieldId) {
        // Only field id 0 counts as a change of the value itself.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProfitText(MutableLiveData itemProfitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a change arriving mid-pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemRecommendedTextGet = null;
        WinLossViewModel item = this.item;
        String itemProfitTextGet = null;

        // 0xf covers bits 1, 2, 4 and 8. 0xd (1, 4, 8) re-reads the recommended text and 0xe (2,
        // 4, 8) the profit text, so a change to one text alone skips the other.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                MutableLiveData itemRecommendedText = null;
                if (item != null) {
                    itemRecommendedText = item.recommendedText;
                }
                // A null item clears slot 0 and leaves the text null, which is still passed to
                // historyView below.
                updateRegistration(0, itemRecommendedText);

                if (itemRecommendedText != null) {
                    itemRecommendedTextGet = (String) itemRecommendedText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveData itemProfitText = null;
                if (item != null) {
                    itemProfitText = item.profitText;
                }
                updateRegistration(1, itemProfitText);

                if (itemProfitText != null) {
                    itemProfitTextGet = (String) itemProfitText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            AppUtils.setTextIfChanged(this.stakeView, itemProfitTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            AppUtils.setTextIfChanged(this.historyView, itemRecommendedTextGet);
        }
    }
}
