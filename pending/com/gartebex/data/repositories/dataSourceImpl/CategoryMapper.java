package com.gartebex.data.repositories.dataSourceImpl;

import com.gartebex.p.e.RemoteCategory;
import com.gartebex.p.g.CategoryWithOptions;
import com.gartebex.p.g.OptionModel;

import d.b.a.d.n;

import java.util.ArrayList;
import java.util.List;

import kotlin.v.d_2;
import kotlin.z.c.k_2;

public final class CategoryMapper implements n<List<RemoteCategory>, List<CategoryWithOptions>> {

    public static final CategoryMapper INSTANCE = new CategoryMapper();

    private CategoryMapper() {}

    @Override
    public List<CategoryWithOptions> apply(List<RemoteCategory> it) {
        k_2.e(it, "it");

        List<CategoryWithOptions> result = new ArrayList<>(d_2.c(it, 10));

        // Produces one CategoryWithOptions per remote category, in input order. Empty input yields
        // an empty list.
        for (RemoteCategory remote : it) {
            k_2.f(remote, "<this>");
            Iterable<String> optionNames = remote.getOptions();
            List<OptionModel> options = new ArrayList<>(d_2.c(optionNames, 10));
            for (String optionName : optionNames) {
                // Only the name varies. Every option is created with the same fixed values false
                // and 1.
                options.add(new OptionModel(optionName, false, 1));
            }
            // The options are copied into a fresh ArrayList before being handed over.
            result.add(new CategoryWithOptions(remote.getId(), remote.getName(), new ArrayList<>(options)));
        }

        return result;
    }
}
