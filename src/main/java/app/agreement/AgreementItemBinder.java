/*
 * Fills one list row, built from the agreement dialog layout, with the user agreement text and
 * wires up its two buttons. The binder is created once with a fixed Language and the MainActivity.
 * Each bindView call casts the row's ListItem to AgreementItem and looks up the text view and both
 * buttons in the given view. It then writes the Chinese text when the language is CN and the
 * English text for every other value, and attaches a listener to each button. The disagree
 * button's listener also receives the activity, while the agree button's listener receives only
 * the item, and a null view leaves the row unbound.
 */
package app.agreement;

import android.view.View;
import android.widget.TextView;

import com.lorvenor.R;
import com.lorvenor.activity.MainActivity;
import com.google.android.material.button.MaterialButton;

import app.adapter.ItemBinder;
import app.betting.Language;
import app.list.ListItem;
import app.model.AgreementItem;

/**
 * Holds no state beyond its two final fields, so one instance can bind any number of rows; because
 * the language field is final, the text this binder shows is fixed when it is constructed.
 */
public final class AgreementItemBinder extends ItemBinder {
    /**
     * Chooses the agreement text inside bindView; it must not be null, since a switch on a null
     * enum value throws NullPointerException before any widget is touched.
     */
    public final Language language;
    /**
     * Used only when building the disagree button's listener; the agree button's listener is
     * created without it.
     */
    public final MainActivity activity;

    /**
     * Stores both references exactly as given, with no null checks, so a null language first fails
     * at the first bindView call rather than here.
     */
    public AgreementItemBinder(Language language, MainActivity mainActivity) {
        // layout resource of the agreement item
        super(R.layout.dialog_agreement);
        // Read on every bind, so all rows bound by this instance show the agreement in the same
        // language.
        this.language = language;
        this.activity = mainActivity;
    }

    /**
     * Runs each time a row is bound. It sets the text first and then the listeners, and the two
     * steps are independent, so a missing text view does not stop the buttons from being wired.
     */
    @Override
    public final void bindView(ListItem item, View view) {
        // Throws ClassCastException if the list hands this binder any other item type; a null item
        // passes the cast and reaches both listeners as null.
        AgreementItem agreementItem = (AgreementItem) item;
        // Each lookup is guarded, so a null view gives null for all three widgets; the switch
        // below still runs, but every setText and listener step is then skipped. findViewById also
        // returns null when the layout lacks an id, and the same null checks absorb that case.
        TextView agreementText = view != null ? (TextView) view.findViewById(R.id.agreementText) : null;
        MaterialButton disagreeButton = view != null ? (MaterialButton) view.findViewById(R.id.disagreeButton) : null;
        // In the layout, the agree button sits under the id accordButton, while the disagree
        // button uses disagreeButton.
        MaterialButton agreeButton = view != null ? (MaterialButton) view.findViewById(R.id.accordButton) : null;

        // Only CN has its own branch; for example, any Language value other than CN falls through
        // to default and shows the English text.
        switch (language) {
            case CN:
                if (agreementText != null) {
                    // Sections are separated by blank lines ("\n\n"), while the numbered clauses
                    // in sections four and ten end with single newlines so they stack without
                    // gaps. The two branches carry the same ten sections in the same order, so a
                    // clause changed in one has its counterpart in the other.
                    agreementText.setText(
                        "一、 服务说明\n\n" +
                        "1.1 本软件是一款旨在为百家乐游戏爱好者提供数据分析、趋势参考和娱乐性预测的工具类应用程序。本软件提供的所有预测、分析、数据、图表、信息（以下统称“预测信息”）均基于公开的数学概率模型和历史数据模拟生成，仅供娱乐和参考之用。\n\n" +
                        "1.2 本软件并非赌博工具，不提供任何形式的线上赌博或下注服务。 您明确理解并同意，本软件的预测信息不具备任何保证、承诺或暗示其准确性的效力。\n\n" +
                        "二、 用户资格与责任\n\n" +
                        "2.1 您确认您在使用本软件时已年满18周岁，并具备完全民事行为能力。如果您未满18周岁，请在法定监护人的陪同下阅读和判断是否同意本协议，并应避免使用本软件。\n\n" +
                        "2.2 您有责任确保您所在的国家或地区对使用此类预测软件没有法律限制。您自行承担因在限制区域使用本软件而可能引起的一切法律后果，本公司不承担任何责任。\n\n" +
                        "2.3 您承诺使用本软件的方式将符合所有适用的地方法律、法规和规章。您不得将本软件的预测信息用于任何非法或未经授权的目的。\n\n" +
                        "三、 免责声明（非常重要！）\n\n" +
                        "3.1 概不保证： 本公司明确声明，不对本软件预测信息的准确性、完整性、及时性、有效性或可靠性作出任何明示或默示的保证。所有预测信息“按原样”提供，可能存在错误、遗漏或不准确的情况。\n\n" +
                        "3.2 非财务建议： 本软件的预测信息绝不构成任何形式的投资建议、财务建议或赌博建议。您基于本软件预测信息所做的任何决策和行为（包括但不限于在真实游戏中的投注行为）均属于您的个人自愿行为。\n\n" +
                        "3.3 风险自担： 您完全理解并同意，使用本软件预测信息所产生的一切风险、损失（包括但不限于资金损失）、后果及相关法律责任完全由您自行承担。在任何情况下，本公司及其关联方、董事、员工、代理商均不对因您使用或无法使用本软件及其预测信息而导致的任何直接、间接、附带、特殊、衍生性或惩罚性损害赔偿负责。\n\n" +
                        "3.4 游戏责任： 百家乐是一种机会性游戏，其结果具有随机性和不可预测性。沉迷赌博可能对您和您的家人造成财产及精神上的严重损害。请您保持理性，量力而行，健康娱乐。\n\n" +
                        "四、 用户行为规范\n\n" +
                        "您同意不会利用本软件从事以下行为：\n" +
                        "4.1 违反任何国家、地区或国际法律或法规。\n" +
                        "4.2 侵犯他人的知识产权、隐私权、名誉权等合法权益。\n" +
                        "4.3 从事任何破坏或试图破坏本软件安全性的行为，包括但不限于传播病毒、恶意代码、进行网络攻击等。\n" +
                        "4.4 对本软件进行反向工程、反编译、拆卸或试图提取源代码。\n" +
                        "4.5 未经授权使用任何机器人、爬虫程序或其他自动方式访问本软件。\n\n" +
                        "五、 知识产权\n\n" +
                        "5.1 本公司拥有本软件的著作权、商标权、专利权等一切知识产权，以及与本软件相关的所有信息内容（包括但不限于软件代码、界面设计、排版、数据库、预测模型等）。\n\n" +
                        "5.2 本协议并未授予您任何本公司或第三方的知识产权。您不得复制、修改、出租、出售、传播或创建本软件的任何衍生作品。\n\n" +
                        "六、 隐私政策\n\n" +
                        "您的隐私对我们至关重要。我们收集、使用和披露您个人信息的方式已在单独的《隐私政策》中详细说明。请您在提供个人信息前务必阅读该政策。您的使用行为即表示您同意我们按照《隐私政策》处理您的信息。\n\n" +
                        "七、 服务的变更与终止\n\n" +
                        "7.1 本公司保留随时修改、暂停或中断本软件任何部分服务的权利，无需事先通知用户，也无需对用户或任何第三方承担任何责任。\n\n" +
                        "7.2 如果您违反本协议的任何条款，本公司有权立即终止向您提供服务，而无需承担任何责任。\n\n" +
                        "八、 协议修改\n\n" +
                        "本公司有权根据需要不时地修订本协议。修改后的协议将在本软件上公布后立即生效。您有责任定期查阅最新版本的用户协议。如果您在协议修改后继续使用本软件，即表示您接受并同意遵守修改后的协议。\n\n" +
                        "九、 适用法律与争议解决\n\n" +
                        "9.1 本协议的订立、执行、解释及争议的解决均适用您所在国家/地区的法律，或本公司主要营业地所在国家/地区的法律（以更有利于保护本公司权益为准）。\n\n" +
                        "9.2 因本协议引起的或与本协议有关的任何争议，双方应首先通过友好协商解决。协商不成的，任何一方均有权将争议提交至本公司所在地有管辖权的人民法院通过诉讼解决。\n\n" +
                        "十、 其他\n\n" +
                        "10.1 本协议构成您与本公司就您使用本软件所达成的完整协议。\n" +
                        "10.2 如果本协议的任何条款被认定为无效或不可执行，该条款应被废止，但不影响本协议其余条款的效力。\n" +
                        "10.3 本公司未行使本协议项下的任何权利不应被视为对该权利的放弃。"
                    );
                }
                // Without this break, control would fall into default, and the English text would
                // overwrite the Chinese text just set.
                break;
            // Covers every language except CN, including values that may be added to Language
            // later, so a new language shows English until it gets its own case.
            default:
                if (agreementText != null) {
                    // The embedded quotation marks are escaped as \" so the whole agreement stays
                    // one Java string literal, built at compile time by joining the pieces with
                    // the plus operator.
                    agreementText.setText(
                        "1. Service Description\n\n" +
                        "1.1 This Software is a tool-based application designed to provide data analysis, trend references, and entertainment predictions for Baccarat enthusiasts. All predictions, analyses, data, charts, and information provided by the Software (collectively referred to as \"Prediction Information\") are generated based on publicly available mathematical probability models and simulated historical data, for entertainment and reference purposes only.\n\n" +
                        "1.2 This Software is not a gambling tool and does not provide any form of online gambling or betting services. You expressly understand and agree that the Prediction Information carries no guarantee, promise, or implication regarding its accuracy.\n\n" +
                        "2. User Eligibility and Responsibility\n\n" +
                        "2.1 You confirm that you are at least 18 years old and possess full civil capacity to act when using this Software. If you are under the age of 18, please read this Agreement under the guidance of a legal guardian and decide whether to accept it, and you should refrain from using the Software.\n\n" +
                        "2.2 You are responsible for ensuring that there are no legal restrictions in your country or region on the use of such prediction software. You solely bear all legal consequences that may arise from using the Software in a restricted region, and our company assumes no liability.\n\n" +
                        "2.3 You undertake that your use of the Software will comply with all applicable local laws, regulations, and rules. You shall not use the Prediction Information for any illegal or unauthorized purpose.\n\n" +
                        "3. Disclaimer (Very Important!)\n\n" +
                        "3.1 No Warranties: Our company expressly disclaims any and all warranties, whether express or implied, regarding the accuracy, completeness, timeliness, effectiveness, or reliability of the Prediction Information. All Prediction Information is provided \"AS IS\" and may contain errors, omissions, or inaccuracies.\n\n" +
                        "3.2 Not Financial Advice: The Prediction Information provided by the Software does not in any way constitute investment advice, financial advice, or gambling advice. Any decisions and actions you take based on the Prediction Information (including, but not limited to, betting behavior in real games) are your own voluntary actions.\n\n" +
                        "3.3 Use at Your Own Risk: You fully understand and agree that all risks, losses (including, but not limited to, financial losses), consequences, and related legal liabilities arising from the use of the Prediction Information are solely your responsibility. Under no circumstances shall our company, its affiliates, directors, employees, or agents be liable for any direct, indirect, incidental, special, consequential, or punitive damages arising from or related to your use or inability to use the Software and its Prediction Information.\n\n" +
                        "3.4 Gaming Responsibility: Baccarat is a game of chance, the outcome of which is random and unpredictable. Gambling addiction can cause serious financial and mental harm to you and your family. Please maintain rationality, gamble within your means, and seek healthy entertainment.\n\n" +
                        "4. Acceptable Use Policy\n\n" +
                        "You agree not to use the Software to engage in the following activities:\n" +
                        "4.1 Violate any national, regional, or international law or regulation.\n" +
                        "4.2 Infringe upon the intellectual property rights, privacy rights, reputation rights, or other legitimate rights and interests of others.\n" +
                        "4.3 Engage in any activity that disrupts or attempts to disrupt the security of the Software, including, but not limited to, disseminating viruses, malicious code, or launching network attacks.\n" +
                        "4.4 Reverse engineer, decompile, disassemble, or otherwise attempt to derive the source code of the Software.\n" +
                        "4.5 Use any robot, spider, or other automated device or process to access the Software without authorization.\n\n" +
                        "5. Intellectual Property\n\n" +
                        "5.1 Our company owns all intellectual property rights, including copyrights, trademarks, patents, etc., in the Software, as well as all information content related to the Software (including, but not limited to, code, interface design, layout, databases, prediction models).\n\n" +
                        "5.2 This Agreement does not grant you any intellectual property rights of our company or any third party. You shall not copy, modify, rent, sell, distribute, or create derivative works based on the Software.\n\n" +
                        "6. Privacy Policy\n\n" +
                        "Your privacy is critically important to us. The manner in which we collect, use, and disclose your personal information is detailed in a separate Privacy Policy. Please read this policy carefully before providing any personal information. Your use of the Software signifies your agreement to our processing of your information according to the Privacy Policy.\n\n" +
                        "7. Service Modification and Termination\n\n" +
                        "7.1 Our company reserves the right to modify, suspend, or discontinue any part of the Software's services at any time, without prior notice to you, and shall not be liable to you or any third party.\n\n" +
                        "7.2 If you violate any term of this Agreement, our company has the right to immediately terminate your access to the services without assuming any liability.\n\n" +
                        "8. Agreement Modifications\n\n" +
                        "Our company reserves the right to amend this Agreement from time to time as needed. The revised Agreement will take effect immediately upon being posted within the Software. You are responsible for periodically reviewing the latest version of the User Agreement. Your continued use of the Software after any modifications constitutes your acceptance of the revised Agreement.\n\n" +
                        "9. Governing Law and Dispute Resolution\n\n" +
                        "9.1 The formation, execution, interpretation, and dispute resolution of this Agreement shall be governed by the laws of your country/region or the laws of the country/region where our company's primary place of business is located (whichever is more favorable for protecting our company's rights and interests).\n\n" +
                        "9.2 Any dispute arising from or in connection with this Agreement shall first be resolved through friendly negotiation. If negotiation fails, either party has the right to submit the dispute to the competent court in the location of our company's primary place of business for settlement through litigation.\n\n" +
                        "10. Miscellaneous\n\n" +
                        "10.1 This Agreement constitutes the entire agreement between you and our company regarding your use of the Software.\n" +
                        "10.2 If any provision of this Agreement is found to be invalid or unenforceable, that provision shall be severed, without affecting the validity and enforceability of the remaining provisions.\n" +
                        "10.3 The failure of our company to exercise any right under this Agreement shall not be deemed a waiver of that right."
                    );
                }
                break;
        }

        // Listeners are set on every bind and replace any earlier listener on the same button, so
        // a view that is bound again reports the item from its latest bind.
        if (disagreeButton != null) {
            // Built with 0, the current item and the activity; the activity reference is the only
            // argument that sets this listener apart from the agree one.
            disagreeButton.setOnClickListener(new ActionClickListener(0, agreementItem, activity));
        }
        // Guarded separately from the disagree button, so a layout that has only one of the two
        // buttons still gets that button wired.
        if (agreeButton != null) {
            // Built with 0 and the current item only; both listeners receive the same 0 and the
            // same item instance.
            agreeButton.setOnClickListener(new ItemClickListener(0, agreementItem));
        }
    }
}
