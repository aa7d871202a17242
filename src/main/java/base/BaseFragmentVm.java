/*
 * Builds a screen's view in a fixed order: inflate the layout, find its binding, tie the binding
 * to the view's lifecycle, fetch the view model, then run the screen's own setup. The view model
 * comes from a provider scoped to this fragment, so it outlives a recreated view. Its closed flag
 * is watched only while the view lives, and it finishes the activity when it turns true.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.lorvenor.app.DataBinderMapperImpl;

import presenter.Presenter;

/**
 * Base of the screens' fragments: inflates the screen's bound layout, gets its view model, lets the
 * screen join them (initBinding, initView), and leaves the screen when the view model closes it.
 */
public abstract class BaseFragmentVm<DB extends DataBindingBase, VM extends Presenter> extends BaseFragment {
    private DB binding;
    private VM viewModel;

    public abstract int getLayoutId();

    public abstract Class<VM> getViewModelClass();

    public abstract void initView();

    public abstract void initBinding();

    public DB getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        binding = (DB) new DataBinderMapperImpl().findDataBinder(view, getLayoutId());
        // This is set before initBinding, so any LiveData the binding registers there is observed
        // under this view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        viewModel.closed.observe(getViewLifecycleOwner(), closed -> {
            if (closed) {
                requireActivity().finish();
            }
        });
        initBinding();
        initView();
        return binding.root;
    }
}
