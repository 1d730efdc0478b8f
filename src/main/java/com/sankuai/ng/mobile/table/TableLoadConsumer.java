/*
 * Receives the single-table reply from fetchTableTO and hands it, together with the requested
 * tableBaseId, to TableDataRepository.updateTableTOFromLS for caching.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;

import io.reactivex.functions.Consumer;

class TableLoadConsumer implements Consumer<TableComboTOList> {
    private final long tableBaseId;

    public TableLoadConsumer(long tableBaseId) {
        this.tableBaseId = tableBaseId;
    }

    @Override
    public void accept(TableComboTOList tableInfoResp) {
        TableDataRepository.updateTableTOFromLS(this.tableBaseId, tableInfoResp);
    }
}
