/*
 * Maps a list of RemoteCategory into CategoryWithOptions, one per category in the same order, and
 * turns each option name into an OptionModel built with false and 1. For example, a category with
 * options [x, y] becomes a CategoryWithOptions holding two OptionModels, (x, false, 1) and (y,
 * false, 1).
 */
package com.gartebex.data.repositories.dataSourceImpl;

import com.gartebex.model.network.RemoteCategory;
import com.gartebex.models.ui.CategoryWithOptions;
import com.gartebex.models.ui.OptionModel;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryMapper implements Function<List<RemoteCategory>, List<CategoryWithOptions>> {

    public static final CategoryMapper INSTANCE = new CategoryMapper();

    private CategoryMapper() {}

    @Override
    public List<CategoryWithOptions> apply(List<RemoteCategory> it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");

        // collectionSizeOrDefault presizes the list with the input's size, or with 10 when the
        // input is only an Iterable.
        List<CategoryWithOptions> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));

        for (RemoteCategory remote : it) {
            Intrinsics.checkNotNullParameter(remote, "<this>");
            Iterable<String> optionNames = remote.getOptions();
            List<OptionModel> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(optionNames, 10));
            for (String optionName : optionNames) {
                options.add(new OptionModel(optionName, false, 1));
            }
            result.add(new CategoryWithOptions(remote.getId(), remote.getName(), new ArrayList<>(options)));
        }

        return result;
    }
}
