// Forge stand-in.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.*;

public class LazyOptional<T> {
    private Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public void invalidate() { supplier = null; }
    /**
     * Returns an Optional and calls the supplier each time; Forge's map returns a LazyOptional and
     * resolves once.
     */
    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) { return Optional.ofNullable(supplier).map(present -> mapper.apply(present.get())); }
}
