package wrapper;

import static org.junit.Assert.assertSame;

import androidx.lifecycle.S_2;

import org.junit.Test;

import viewmodel.CreationExtras;
import viewmodel.Initializer;

public class TaggedHolderTest {

    private static final class Model extends S_2 {
    }

    @Test
    public void viewModelFactoryReturnsWhatTheMatchingInitializerBuilds() {
        Model built = new Model();
        CreationExtras extras = new CreationExtras() {
        };
        TaggedHolder factory = new TaggedHolder(new Initializer<?>[] {
                new Initializer<>(Model.class, e -> e == extras ? built : null)});
        assertSame(built, factory.f(Model.class, extras));
    }
}
