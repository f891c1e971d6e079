/*
 * Handles h5g_pay by placing an order for the configured game with the page's payload and request.
 * It answers through a PayOrderCallback and returns null at once.
 */
package unnamed;

final class PayOrderHandler implements JsMethod {

    final CommonJsModule module;

    PayOrderHandler(CommonJsModule module) {
        this.module = module;
    }

    @Override
    public final String invoke(JsRequest param, JsResponder callback) {
        ManagerRegistry.findManager(H5GameService.class)
                .order(this.module.activity, this.module.config.gameId,  param.payload,param,
                        new PayOrderCallback(this, callback));

        return null;
    }
}
