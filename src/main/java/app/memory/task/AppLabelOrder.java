/*
 * Compares AppItem values by label, case-insensitively, for alphabetical sorting; INSTANCE is one
 * stateless comparator that all callers can share.
 */
package app.memory.task;

import app.model.AppItem;

import java.util.Comparator;

public final class AppLabelOrder implements Comparator<AppItem> {
    public static final AppLabelOrder INSTANCE = new AppLabelOrder();

    @Override
    public final int compare(AppItem first, AppItem second) {
        return first.getLabel().compareToIgnoreCase(second.getLabel());
    }
}
