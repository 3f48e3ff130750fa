/*
 * Picks the module names that fuzzily match a search term best, keeping every name whose score is
 * at least 90% of the top score.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.use.cases.ISearchModuleNameByTextFoundUseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.xdrop.fuzzywuzzy.FuzzySearch;
import me.xdrop.fuzzywuzzy.model.ExtractedResult;

public class SearchModuleNameByTextFoundUseCase implements ISearchModuleNameByTextFoundUseCase {
    @Override
    public String[] execute(String term, String[] modules) {
        // extractSorted orders results by descending score, so index 0 is the best match.
        List<ExtractedResult> modulesExtracted = FuzzySearch.extractSorted(term.toLowerCase(), Arrays.asList(modules), modules.length);
        List<String> finalModules = new ArrayList<>();
        for (ExtractedResult extractedResultModule : modulesExtracted) {
            double r = (double) extractedResultModule.getScore() / modulesExtracted.get(0).getScore();
            // Example: with a best score of 80, a score of 72 gives 0.9 and is kept, while 71 is
            // dropped. A best score of 0 makes every ratio NaN, so nothing is kept.
            if (r >= 0.9) {
                finalModules.add(extractedResultModule.getString());
            }
        }
        return finalModules.toArray(new String[0]);
    }
}
