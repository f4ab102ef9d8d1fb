package peldevo.vault

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the composables in MainActivity.kt.
internal object MainActivityComposables {
  /**
   * Each field is created once, when the object is first accessed, and the same instance is then
   * reused on every recomposition. Callers therefore never allocate a new lambda per frame. The
   * key is the group key the lambda opens when it is invoked. Changing a key changes the identity
   * of that group, so anything remembered inside the lambda is discarded at the next composition.
   * A new field needs a key of its own so that two lambdas never share an identity. Any Int is
   * valid, negative values included.
   */
  internal val lambda_1: ComposableLambda = composableLambdaInstance(
      key = 898721099, tracked = false, block =
      MainActivityLambda1
  )

  /**
   * The field index and the block's numeric suffix do not correspond: lambda_2 uses
   * MainActivityLambda62, not MainActivityLambda2. To find a field's body, look up the block name
   * rather than the index.
   */
  internal val lambda_2: ComposableLambda = composableLambdaInstance(
      key = -2057030550, tracked = false, block =
      MainActivityLambda62
  )

  /**
   * This is the first field whose block takes a scope (a button's RowScope) before the composer.
   * Such fields are interleaved with the others with no pattern by index; every field is a
   * ComposableLambda, which takes a block of either kind.
   */
  internal val lambda_3: ComposableLambda = composableLambdaInstance(
      key = -1594860741, tracked = false, block =
      MainActivityLambda73
  )

  internal val lambda_4: ComposableLambda = composableLambdaInstance(
      key = 816621324, tracked = false, block =
      MainActivityLambda84
  )

  internal val lambda_5: ComposableLambda = composableLambdaInstance(
      key = 1247814920, tracked = false, block =
      MainActivityLambda95
  )

  internal val lambda_6: ComposableLambda = composableLambdaInstance(
      key = -1820906585, tracked = false, block =
      MainActivityLambda106
  )

  internal val lambda_7: ComposableLambda = composableLambdaInstance(
      key = -594660794, tracked = false, block =
      MainActivityLambda117
  )

  internal val lambda_8: ComposableLambda = composableLambdaInstance(
      key = 1198239176, tracked = false, block =
      MainActivityLambda128
  )

  internal val lambda_9: ComposableLambda = composableLambdaInstance(
      key = -280433177, tracked = false, block =
      MainActivityLambda139
  )

  /**
   * Here the suffixes wrap back to the low end: lambda_10 uses MainActivityLambda2, while lambda_1
   * took MainActivityLambda1. Renumbering one side alone will not line the two up.
   */
  internal val lambda_10: ComposableLambda = composableLambdaInstance(
      key = -1075544988, tracked = false, block =
      MainActivityLambda2
  )

  internal val lambda_11: ComposableLambda = composableLambdaInstance(
      key = 894280829, tracked = false, block =
      MainActivityLambda13
  )

  internal val lambda_12: ComposableLambda = composableLambdaInstance(
      key = 309469802, tracked = false, block =
      MainActivityLambda24
  )

  internal val lambda_13: ComposableLambda = composableLambdaInstance(
      key = -1021622657, tracked = false, block =
      MainActivityLambda35
  )

  internal val lambda_14: ComposableLambda = composableLambdaInstance(
      key = -1249310155, tracked = false, block =
      MainActivityLambda46
  )

  internal val lambda_15: ComposableLambda = composableLambdaInstance(
      key = 2001197564, tracked = false, block =
      MainActivityLambda57
  )

  /**
   * Consecutive fields can point at consecutive blocks (MainActivityLambda57 and
   * MainActivityLambda58 here), but that is local and not a rule. MainActivityLambda62 appears
   * earlier, under lambda_2.
   */
  internal val lambda_16: ComposableLambda = composableLambdaInstance(
      key = -1942366865, tracked = false, block =
      MainActivityLambda58
  )

  internal val lambda_17: ComposableLambda = composableLambdaInstance(
      key = 1965807505, tracked = false, block =
      MainActivityLambda59
  )

  internal val lambda_18: ComposableLambda = composableLambdaInstance(
      key = -1971805974, tracked = false, block =
      MainActivityLambda60
  )

  internal val lambda_19: ComposableLambda = composableLambdaInstance(
      key = 779612439, tracked = false, block =
      MainActivityLambda61
  )

  internal val lambda_20: ComposableLambda = composableLambdaInstance(
      key = 2117335255, tracked = false, block =
      MainActivityLambda63
  )

  internal val lambda_21: ComposableLambda = composableLambdaInstance(
      key = -196975640, tracked = false, block =
      MainActivityLambda64
  )

  internal val lambda_22: ComposableLambda = composableLambdaInstance(
      key = 837992078, tracked = false, block =
      MainActivityLambda65
  )

  internal val lambda_23: ComposableLambda = composableLambdaInstance(
      key = 2021018767, tracked = false, block =
      MainActivityLambda66
  )

  internal val lambda_24: ComposableLambda = composableLambdaInstance(
      key = 2060119867, tracked = false, block =
      MainActivityLambda67
  )

  internal val lambda_25: ComposableLambda = composableLambdaInstance(
      key = -2113464782, tracked = false, block =
      MainActivityLambda68
  )

  internal val lambda_26: ComposableLambda = composableLambdaInstance(
      key = 25375091, tracked = false, block =
      MainActivityLambda69
  )

  internal val lambda_27: ComposableLambda = composableLambdaInstance(
      key = 1748467854, tracked = false, block =
      MainActivityLambda70
  )

  internal val lambda_28: ComposableLambda = composableLambdaInstance(
      key = -1017100840, tracked = false, block =
      MainActivityLambda71
  )

  internal val lambda_29: ComposableLambda = composableLambdaInstance(
      key = 416241376, tracked = false, block =
      MainActivityLambda72
  )

  /**
   * MainActivityLambda73 is skipped here because lambda_3 already uses it. Each block name appears
   * once across the object, so reusing one would give two keys the same body.
   */
  internal val lambda_30: ComposableLambda = composableLambdaInstance(
      key = -270128477, tracked = false, block =
      MainActivityLambda74
  )

  internal val lambda_31: ComposableLambda = composableLambdaInstance(
      key = -1247196585, tracked = false, block =
      MainActivityLambda75
  )

  internal val lambda_32: ComposableLambda = composableLambdaInstance(
      key = 576338266, tracked = false, block =
      MainActivityLambda76
  )

  internal val lambda_33: ComposableLambda = composableLambdaInstance(
      key = -2005169645, tracked = false, block =
      MainActivityLambda77
  )

  internal val lambda_34: ComposableLambda = composableLambdaInstance(
      key = -375993679, tracked = false, block =
      MainActivityLambda78
  )

  internal val lambda_35: ComposableLambda = composableLambdaInstance(
      key = -1749985165, tracked = false, block =
      MainActivityLambda79
  )

  internal val lambda_36: ComposableLambda = composableLambdaInstance(
      key = 931811401, tracked = false, block =
      MainActivityLambda80
  )

  internal val lambda_37: ComposableLambda = composableLambdaInstance(
      key = -1951484531, tracked = false, block =
      MainActivityLambda81
  )

  internal val lambda_38: ComposableLambda = composableLambdaInstance(
      key = 1836821512, tracked = false, block =
      MainActivityLambda82
  )

  internal val lambda_39: ComposableLambda = composableLambdaInstance(
      key = 381081010, tracked = false, block =
      MainActivityLambda83
  )

  internal val lambda_40: ComposableLambda = composableLambdaInstance(
      key = -1460927856, tracked = false, block =
      MainActivityLambda85
  )

  internal val lambda_41: ComposableLambda = composableLambdaInstance(
      key = -2021161381, tracked = false, block =
      MainActivityLambda86
  )

  internal val lambda_42: ComposableLambda = composableLambdaInstance(
      key = 1629811641, tracked = false, block =
      MainActivityLambda87
  )

  internal val lambda_43: ComposableLambda = composableLambdaInstance(
      key = -2112219984, tracked = false, block =
      MainActivityLambda88
  )

  internal val lambda_44: ComposableLambda = composableLambdaInstance(
      key = 654120409, tracked = false, block =
      MainActivityLambda89
  )

  internal val lambda_45: ComposableLambda = composableLambdaInstance(
      key = -1693116454, tracked = false, block =
      MainActivityLambda90
  )

  internal val lambda_46: ComposableLambda = composableLambdaInstance(
      key = 200898849, tracked = false, block =
      MainActivityLambda91
  )

  internal val lambda_47: ComposableLambda = composableLambdaInstance(
      key = -1172889189, tracked = false, block =
      MainActivityLambda92
  )

  internal val lambda_48: ComposableLambda = composableLambdaInstance(
      key = 1795566864, tracked = false, block =
      MainActivityLambda93
  )

  internal val lambda_49: ComposableLambda = composableLambdaInstance(
      key = -1910095134, tracked = false, block =
      MainActivityLambda94
  )

  internal val lambda_50: ComposableLambda = composableLambdaInstance(
      key = -2042407668, tracked = false, block =
      MainActivityLambda96
  )

  internal val lambda_51: ComposableLambda = composableLambdaInstance(
      key = -1693830059, tracked = false, block =
      MainActivityLambda97
  )

  internal val lambda_52: ComposableLambda = composableLambdaInstance(
      key = -2079053945, tracked = false, block =
      MainActivityLambda98
  )

  internal val lambda_53: ComposableLambda = composableLambdaInstance(
      key = -664574027, tracked = false, block =
      MainActivityLambda99
  )

  internal val lambda_54: ComposableLambda = composableLambdaInstance(
      key = -295269376, tracked = false, block =
      MainActivityLambda100
  )

  internal val lambda_55: ComposableLambda = composableLambdaInstance(
      key = -499476461, tracked = false, block =
      MainActivityLambda101
  )

  internal val lambda_56: ComposableLambda = composableLambdaInstance(
      key = 1751699061, tracked = false, block =
      MainActivityLambda102
  )

  internal val lambda_57: ComposableLambda = composableLambdaInstance(
      key = -331487138, tracked = false, block =
      MainActivityLambda103
  )

  internal val lambda_58: ComposableLambda = composableLambdaInstance(
      key = -1718259627, tracked = false, block =
      MainActivityLambda104
  )

  internal val lambda_59: ComposableLambda = composableLambdaInstance(
      key = -33126844, tracked = false, block =
      MainActivityLambda105
  )

  internal val lambda_60: ComposableLambda = composableLambdaInstance(
      key = 165122103, tracked = false, block =
      MainActivityLambda107
  )

  internal val lambda_61: ComposableLambda = composableLambdaInstance(
      key = 1476158370, tracked = false, block =
      MainActivityLambda108
  )

  internal val lambda_62: ComposableLambda = composableLambdaInstance(
      key = -1028081255, tracked = false, block =
      MainActivityLambda109
  )

  internal val lambda_63: ComposableLambda = composableLambdaInstance(
      key = -1522115159, tracked = false, block =
      MainActivityLambda110
  )

  internal val lambda_64: ComposableLambda = composableLambdaInstance(
      key = 1168590940, tracked = false, block =
      MainActivityLambda111
  )

  internal val lambda_65: ComposableLambda = composableLambdaInstance(
      key = -1394734477, tracked = false, block =
      MainActivityLambda112
  )

  internal val lambda_66: ComposableLambda = composableLambdaInstance(
      key = 1682511732, tracked = false, block =
      MainActivityLambda113
  )

  internal val lambda_67: ComposableLambda = composableLambdaInstance(
      key = 1193454618, tracked = false, block =
      MainActivityLambda114
  )

  internal val lambda_68: ComposableLambda = composableLambdaInstance(
      key = 644005123, tracked = false, block =
      MainActivityLambda115
  )

  internal val lambda_69: ComposableLambda = composableLambdaInstance(
      key = 1865064914, tracked = false, block =
      MainActivityLambda116
  )

  internal val lambda_70: ComposableLambda = composableLambdaInstance(
      key = -2101707151, tracked = false, block =
      MainActivityLambda118
  )

  internal val lambda_71: ComposableLambda = composableLambdaInstance(
      key = -161971601, tracked = false, block =
      MainActivityLambda119
  )

  internal val lambda_72: ComposableLambda = composableLambdaInstance(
      key = 1161989094, tracked = false, block =
      MainActivityLambda120
  )

  internal val lambda_73: ComposableLambda = composableLambdaInstance(
      key = -257334937, tracked = false, block =
      MainActivityLambda121
  )

  internal val lambda_74: ComposableLambda = composableLambdaInstance(
      key = -1753764023, tracked = false, block =
      MainActivityLambda122
  )

  internal val lambda_75: ComposableLambda = composableLambdaInstance(
      key = -1489955310, tracked = false, block =
      MainActivityLambda123
  )

  internal val lambda_76: ComposableLambda = composableLambdaInstance(
      key = 1750842003, tracked = false, block =
      MainActivityLambda124
  )

  internal val lambda_77: ComposableLambda = composableLambdaInstance(
      key = -1745960197, tracked = false, block =
      MainActivityLambda125
  )

  internal val lambda_78: ComposableLambda = composableLambdaInstance(
      key = 642223844, tracked = false, block =
      MainActivityLambda126
  )

  internal val lambda_79: ComposableLambda = composableLambdaInstance(
      key = 209324139, tracked = false, block =
      MainActivityLambda127
  )

  internal val lambda_80: ComposableLambda = composableLambdaInstance(
      key = 1409295596, tracked = false, block =
      MainActivityLambda129
  )

  internal val lambda_81: ComposableLambda = composableLambdaInstance(
      key = 1287589550, tracked = false, block =
      MainActivityLambda130
  )

  internal val lambda_82: ComposableLambda = composableLambdaInstance(
      key = -1380847464, tracked = false, block =
      MainActivityLambda131
  )

  internal val lambda_83: ComposableLambda = composableLambdaInstance(
      key = 783942106, tracked = false, block =
      MainActivityLambda132
  )

  internal val lambda_84: ComposableLambda = composableLambdaInstance(
      key = -2105227877, tracked = false, block =
      MainActivityLambda133
  )

  internal val lambda_85: ComposableLambda = composableLambdaInstance(
      key = 1483087553, tracked = false, block =
      MainActivityLambda134
  )

  internal val lambda_86: ComposableLambda = composableLambdaInstance(
      key = -1732197270, tracked = false, block =
      MainActivityLambda135
  )

  internal val lambda_87: ComposableLambda = composableLambdaInstance(
      key = -582364983, tracked = false, block =
      MainActivityLambda136
  )

  internal val lambda_88: ComposableLambda = composableLambdaInstance(
      key = 942514103, tracked = false, block =
      MainActivityLambda137
  )

  internal val lambda_89: ComposableLambda = composableLambdaInstance(
      key = -212186952, tracked = false, block =
      MainActivityLambda138
  )

  internal val lambda_90: ComposableLambda = composableLambdaInstance(
      key = -1510910912, tracked = false, block =
      MainActivityLambda140
  )

  internal val lambda_91: ComposableLambda = composableLambdaInstance(
      key = 1529048203, tracked = false, block =
      MainActivityLambda141
  )

  internal val lambda_92: ComposableLambda = composableLambdaInstance(
      key = -265773339, tracked = false, block =
      MainActivityLambda142
  )

  internal val lambda_93: ComposableLambda = composableLambdaInstance(
      key = -301715287, tracked = false, block =
      MainActivityLambda143
  )

  internal val lambda_94: ComposableLambda = composableLambdaInstance(
      key = -2020383218, tracked = false, block =
      MainActivityLambda144
  )

  internal val lambda_95: ComposableLambda = composableLambdaInstance(
      key = -277479480, tracked = false, block =
      MainActivityLambda145
  )

  internal val lambda_96: ComposableLambda = composableLambdaInstance(
      key = 1156047912, tracked = false, block =
      MainActivityLambda146
  )

  internal val lambda_97: ComposableLambda = composableLambdaInstance(
      key = -229007866, tracked = false, block =
      MainActivityLambda147
  )

  internal val lambda_98: ComposableLambda = composableLambdaInstance(
      key = -204772059, tracked = false, block =
      MainActivityLambda148
  )

  internal val lambda_99: ComposableLambda = composableLambdaInstance(
      key = 1185396945, tracked = false, block =
      MainActivityLambda149
  )

  /**
   * The suffixes wrap again here: lambda_100 uses MainActivityLambda3, and the fields that follow
   * resume counting upward from there.
   */
  internal val lambda_100: ComposableLambda = composableLambdaInstance(
      key = -1190343174, tracked = false, block =
      MainActivityLambda3
  )

  internal val lambda_101: ComposableLambda = composableLambdaInstance(
      key = -180536252, tracked = false, block =
      MainActivityLambda4
  )

  internal val lambda_102: ComposableLambda = composableLambdaInstance(
      key = -1632684571, tracked = false, block =
      MainActivityLambda5
  )

  internal val lambda_103: ComposableLambda = composableLambdaInstance(
      key = 169592850, tracked = false, block =
      MainActivityLambda6
  )

  internal val lambda_104: ComposableLambda = composableLambdaInstance(
      key = -27954079, tracked = false, block =
      MainActivityLambda7
  )

  internal val lambda_105: ComposableLambda = composableLambdaInstance(
      key = -174871258, tracked = false, block =
      MainActivityLambda8
  )

  internal val lambda_106: ComposableLambda = composableLambdaInstance(
      key = 955915367, tracked = false, block =
      MainActivityLambda9
  )

  internal val lambda_107: ComposableLambda = composableLambdaInstance(
      key = -103789505, tracked = false, block =
      MainActivityLambda10
  )

  internal val lambda_108: ComposableLambda = composableLambdaInstance(
      key = -222141218, tracked = false, block =
      MainActivityLambda11
  )

  internal val lambda_109: ComposableLambda = composableLambdaInstance(
      key = 1845932406, tracked = false, block =
      MainActivityLambda12
  )

  internal val lambda_110: ComposableLambda = composableLambdaInstance(
      key = 1940711619, tracked = false, block =
      MainActivityLambda14
  )

  internal val lambda_111: ComposableLambda = composableLambdaInstance(
      key = -1128120652, tracked = false, block =
      MainActivityLambda15
  )

  internal val lambda_112: ComposableLambda = composableLambdaInstance(
      key = 683746323, tracked = false, block =
      MainActivityLambda16
  )

  internal val lambda_113: ComposableLambda = composableLambdaInstance(
      key = 610230869, tracked = false, block =
      MainActivityLambda17
  )

  internal val lambda_114: ComposableLambda = composableLambdaInstance(
      key = -1926135604, tracked = false, block =
      MainActivityLambda18
  )

  internal val lambda_115: ComposableLambda = composableLambdaInstance(
      key = 925937743, tracked = false, block =
      MainActivityLambda19
  )

  internal val lambda_116: ComposableLambda = composableLambdaInstance(
      key = -1926652708, tracked = false, block =
      MainActivityLambda20
  )

  internal val lambda_117: ComposableLambda = composableLambdaInstance(
      key = -1734238027, tracked = false, block =
      MainActivityLambda21
  )

  internal val lambda_118: ComposableLambda = composableLambdaInstance(
      key = -2083948810, tracked = false, block =
      MainActivityLambda22
  )

  internal val lambda_119: ComposableLambda = composableLambdaInstance(
      key = 881709501, tracked = false, block =
      MainActivityLambda23
  )

  internal val lambda_120: ComposableLambda = composableLambdaInstance(
      key = 702016961, tracked = false, block =
      MainActivityLambda25
  )

  internal val lambda_121: ComposableLambda = composableLambdaInstance(
      key = 1392885324, tracked = false, block =
      MainActivityLambda26
  )

  internal val lambda_122: ComposableLambda = composableLambdaInstance(
      key = 673275981, tracked = false, block =
      MainActivityLambda27
  )

  internal val lambda_123: ComposableLambda = composableLambdaInstance(
      key = 1931003908, tracked = false, block =
      MainActivityLambda28
  )

  internal val lambda_124: ComposableLambda = composableLambdaInstance(
      key = -371183596, tracked = false, block =
      MainActivityLambda29
  )

  internal val lambda_125: ComposableLambda = composableLambdaInstance(
      key = -19780729, tracked = false, block =
      MainActivityLambda30
  )

  internal val lambda_126: ComposableLambda = composableLambdaInstance(
      key = 1471981876, tracked = false, block =
      MainActivityLambda31
  )

  internal val lambda_127: ComposableLambda = composableLambdaInstance(
      key = -810307262, tracked = false, block =
      MainActivityLambda32
  )

  internal val lambda_128: ComposableLambda = composableLambdaInstance(
      key = -482112031, tracked = false, block =
      MainActivityLambda33
  )

  internal val lambda_129: ComposableLambda = composableLambdaInstance(
      key = 1315737962, tracked = false, block =
      MainActivityLambda34
  )

  internal val lambda_130: ComposableLambda = composableLambdaInstance(
      key = 73105522, tracked = false, block =
      MainActivityLambda36
  )

  internal val lambda_131: ComposableLambda = composableLambdaInstance(
      key = -762940887, tracked = false, block =
      MainActivityLambda37
  )

  internal val lambda_132: ComposableLambda = composableLambdaInstance(
      key = 1338887658, tracked = false, block =
      MainActivityLambda38
  )

  internal val lambda_133: ComposableLambda = composableLambdaInstance(
      key = -107137936, tracked = false, block =
      MainActivityLambda39
  )

  internal val lambda_134: ComposableLambda = composableLambdaInstance(
      key = 1300091257, tracked = false, block =
      MainActivityLambda40
  )

  internal val lambda_135: ComposableLambda = composableLambdaInstance(
      key = -384904814, tracked = false, block =
      MainActivityLambda41
  )

  internal val lambda_136: ComposableLambda = composableLambdaInstance(
      key = -1843067009, tracked = false, block =
      MainActivityLambda42
  )

  internal val lambda_137: ComposableLambda = composableLambdaInstance(
      key = 1118853292, tracked = false, block =
      MainActivityLambda43
  )

  internal val lambda_138: ComposableLambda = composableLambdaInstance(
      key = 1292560719, tracked = false, block =
      MainActivityLambda44
  )

  internal val lambda_139: ComposableLambda = composableLambdaInstance(
      key = 1643963586, tracked = false, block =
      MainActivityLambda45
  )

  internal val lambda_140: ComposableLambda = composableLambdaInstance(
      key = -714070144, tracked = false, block =
      MainActivityLambda47
  )

  internal val lambda_141: ComposableLambda = composableLambdaInstance(
      key = -850097441, tracked = false, block =
      MainActivityLambda48
  )

  internal val lambda_142: ComposableLambda = composableLambdaInstance(
      key = 442383623, tracked = false, block =
      MainActivityLambda49
  )

  internal val lambda_143: ComposableLambda = composableLambdaInstance(
      key = -227641030, tracked = false, block =
      MainActivityLambda50
  )

  internal val lambda_144: ComposableLambda = composableLambdaInstance(
      key = 804178040, tracked = false, block =
      MainActivityLambda51
  )

  internal val lambda_145: ComposableLambda = composableLambdaInstance(
      key = -629809863, tracked = false, block =
      MainActivityLambda52
  )

  internal val lambda_146: ComposableLambda = composableLambdaInstance(
      key = 142457951, tracked = false, block =
      MainActivityLambda53
  )

  internal val lambda_147: ComposableLambda = composableLambdaInstance(
      key = -1175873959, tracked = false, block =
      MainActivityLambda54
  )

  internal val lambda_148: ComposableLambda = composableLambdaInstance(
      key = -334257864, tracked = false, block =
      MainActivityLambda55
  )

  /**
   * This is the last field. Adding another one at the end does not disturb the others, since each
   * lambda is identified by its key and not by its position in the object.
   */
  internal val lambda_149: ComposableLambda = composableLambdaInstance(
      key = -1818133014, tracked = false, block =
      MainActivityLambda56
  )
}
