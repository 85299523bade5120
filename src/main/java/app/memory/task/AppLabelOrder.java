package app.memory.task;

import app.model.AppItem;

import java.util.Comparator;

/**
 * Case-insensitive label order for AppItem. Other types throw ClassCastException, and a null label
 * throws.
 */
public final class AppLabelOrder implements Comparator {
    public static final AppLabelOrder INSTANCE = new AppLabelOrder();

    @Override
    public final int compare(Object first, Object second) {
        return ((AppItem) first).getLabel().compareToIgnoreCase(((AppItem) second).getLabel());
    }
}
