/*
 * Stores the title, content, confirm and cancel texts for a dialog. Each call to subscribe hands
 * them, together with the given emitter, to processor.showOperationDialog, so every subscription
 * shows the dialog again.
 */
package com.sankuai.ng.mobile.table.operationtable;

class TableSubscribeSource implements io.reactivex.ac {
    private final TableOperationProcessor processor;
    private final String title;
    private final String content;
    private final String confirmText;
    private final String cancelText;

    public TableSubscribeSource(TableOperationProcessor processor, String title, String content,
                                String confirmText, String cancelText) {
        this.processor = processor;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    public void subscribe(io.reactivex.ab emitter) {
        processor.showOperationDialog(this.title, this.content, this.confirmText,
                this.cancelText, emitter);
    }
}
