/*
 * Fixed list of eight Russian reason texts, built once from the array through q6.o_2.i0; the last
 * one is Другое.
 */
package app.screens2;

import java.util.List;

public abstract class ReasonOptions {
    public static final List options;

    static {
        options = q6.o_2.i0(new String[]{"Жду материалы", "Нет работы", "Поломка станка", "Жду комплектатора", "Жду чертежи от инженера", "Жду ОТК / приёмку", "Отключение электричества", "Другое"});
    }
}
