package unnamed;

import androidx.lifecycle.Observer;

/** A LiveData observer written as accept(value). */
public interface ResultCallbackType extends Observer<Object> {
    void accept(Object value);

    @Override
    default void onChanged(Object value) {
        accept(value);
    }
}
