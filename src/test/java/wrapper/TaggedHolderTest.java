/*
 * Checks that TaggedHolder, used as a view-model factory, picks the initializer registered for the
 * requested class and returns what it builds from the given creation extras.
 */
package wrapper;

import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

import org.junit.Test;

public class TaggedHolderTest {

    private static final class Model extends ViewModel {
    }

    @Test
    public void viewModelFactoryReturnsWhatTheMatchingInitializerBuilds() {
        Model built = new Model();
        CreationExtras extras = new CreationExtras() {
        };
        TaggedHolder factory = new TaggedHolder(new ViewModelInitializer<?>[] {
                new ViewModelInitializer<>(Model.class, e -> e == extras ? built : null)});
        assertSame(built, factory.create(Model.class, extras));
    }
}
