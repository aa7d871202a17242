/*
 * A Kotlin coroutine body that never suspends. create copies the captured adapters and view model
 * into a new instance for each start, and invoke runs it at once. invokeSuspend gives the view
 * model's top and centre roads new lists of rowCount × columnCount empty cells, resets their
 * last-index markers to -1, clears their index records, then passes each list to its adapter. The
 * bottom road is not touched here.
 */
package app.strategy;

import app.model.TableModel;
import app.widget.TableAdapter;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Coroutine body of a game reset: gives the top and centre roads fresh empty cells, forgets their
 * recorded indexes and hands the new lists to their adapters. It finishes in one step.
 */
public final class TableUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TableAdapter topTableAdapter;
    public final StrategyViewModel viewModel;
    public final TableAdapter centerTableAdapter;

    public TableUpdateAction(TableAdapter topTableAdapter, StrategyViewModel viewModel, TableAdapter centerTableAdapter, Continuation completion) {
        // Arity 2 matches the two-argument invoke that coroutine builders call with the receiver
        // and the continuation.
        super(2, completion);
        this.topTableAdapter = topTableAdapter;
        this.viewModel = viewModel;
        this.centerTableAdapter = centerTableAdapter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TableUpdateAction(this.topTableAdapter, this.viewModel, this.centerTableAdapter, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        TableUpdateAction action = (TableUpdateAction) create(value, (Continuation) completion);
        // The result of invokeSuspend is dropped and Unit returned; had it suspended, the
        // COROUTINE_SUSPENDED marker would be lost, but it never returns that here.
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        StrategyViewModel model = this.viewModel;
        model.topTable = emptyRoad(model);
        model.centerTable = emptyRoad(model);
        // The markers and records are reset together with the lists, so none of them points into
        // the old road's cells.
        model.stateModel.topTableLastIndex = -1;
        model.stateModel.centerTableLastIndex = -1;
        model.stateModel.topIndexRecordList.clear();
        model.stateModel.centerIndexRecordList.clear();
        // The lists go to the adapters last, after the model is fully reset.
        this.topTableAdapter.setNewData(model.topTable);
        this.centerTableAdapter.setNewData(model.centerTable);
        return Unit.INSTANCE;
    }

    private static ArrayList<TableModel> emptyRoad(StrategyViewModel model) {
        // Example: 6 rows by 20 columns give 120 cells; sizing the capacity up front means adding
        // them never grows the list.
        ArrayList<TableModel> road = new ArrayList<>(model.rowCount * model.columnCount);
        for (int i = 0; i < model.rowCount * model.columnCount; i++) {
            // Each cell is its own TableModel, so no two cells share an object.
            road.add(new TableModel(null, 3));
        }
        return road;
    }
}
